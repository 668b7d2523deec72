/*
 * Declares a setter for the item list and an observable item source.
 */
package app.ui;

import java.util.List;

/** Item list component fragment. */
public interface ItemListView2 extends ComponentMarker {
    void setItems(List<FuncItem> items);

    LiveDataSourceAdapter<FuncItem> observeItems();
}
