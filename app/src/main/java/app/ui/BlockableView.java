/*
 * Lets a caller ask an implementing object whether it is currently enabled.
 */
package app.ui;

public interface BlockableView {

    boolean isEnabled();
}
