/*
 * A listener interface that reports a selected TabLayoutItem together with its index.
 */
package app.ui;

public interface IndexedSelectionListener {
    void onItemSelected(TabLayoutItem item, int index);
}
