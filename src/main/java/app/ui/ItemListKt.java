/*
 * Merges the given items with the provider's current items through ListUtils17.mergeLists, passing
 * the given list first, and returns the combined list.
 */
package app.ui;

import java.util.List;

public final class ItemListKt {
    public static final List<ListItem8> mergeItems(Iterable<? extends ListItem8> list, ItemListProvider<? extends ListItem8> itemListProvider) {
        return ListUtils17.mergeLists(list, itemListProvider.getItems());
    }
}
