/*
 * Callback that receives a selected item view plus an integer argument.
 */
package app.ui;

public interface IndexedItemCallback {
    void onItemSelected(ItemView itemView, int i);
}
