/*
 * Callback reporting that the item at a position became selected or unselected.
 */
package app.ui;

public interface SelectionListener7 {
   void onSelectionChanged(int position, boolean selected);
}
