/*
 * Source of a current list of ListItem8 entries, which mergeItems combines with other items.
 */
package app.ui;

import java.util.List;

public interface ItemListProvider<T extends ListItem8> {
    List<T> getItems();
}
