/*
 * Callback told the position of a changed DiffItem2 and the item itself.
 */
package app.ui;

public interface IndexedCallback2<T> {
    void onItemChanged(int position, DiffItem2 item);
}
