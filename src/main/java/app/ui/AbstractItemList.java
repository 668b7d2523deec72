/*
 * Base view state that holds an item list and hands it out through getItems; the constructor
 * stores the given list itself, only cast to List<T>.
 */
package app.ui;

import java.util.List;

public abstract class AbstractItemList<T extends ListItem8>
        implements ViewState, ItemListProvider<T> {
    public final List<T> _items;

    @Override
    public List<T> getItems() {
        return this._items;
    }

    public AbstractItemList(List<? extends T> items) {
        this._items = (List<T>) (List) items;
    }
}
