/*
 * Single-method callback that receives an ItemClickEvent for an item.
 */
package app.ui;

public interface ItemEventCallback {
    void onItemEvent(ItemClickEvent event);
}
