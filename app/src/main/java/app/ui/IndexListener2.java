/*
 * Callbacks for when an index is selected, selected again, or unselected.
 */
package app.ui;

public interface IndexListener2 {
    void onItemSelected(int i);

    void onItemReselected(int index);

    void onItemUnselected(int i);
}
