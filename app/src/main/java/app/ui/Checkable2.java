/*
 * Contract for anything that can report whether it is currently selected.
 */
package app.ui;

public interface Checkable2 {
    boolean isSelected();
}
