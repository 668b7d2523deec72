/*
 * Callback that is told which item view was selected, with nothing else.
 */
package app.ui;

public interface ItemCallback {
    void onItemSelected(ItemView itemView);
}
