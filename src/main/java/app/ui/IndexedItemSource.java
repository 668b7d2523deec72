/*
 * Item provider that can also return an item by its integer position.
 */
package app.ui;

public interface IndexedItemSource extends ItemProvider {
    ItemData getItemAt(int i);
}
