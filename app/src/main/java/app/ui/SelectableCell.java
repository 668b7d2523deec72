/*
 * Extends DiffItem2 with one flag that tells whether the cell can be selected.
 */
package app.ui;

public interface SelectableCell extends DiffItem2 {

   boolean isSelectable();
}
