/*
 * Property reference to SeriesState.deleteItem, shared as one INSTANCE. Its get method casts the
 * argument to SeriesState and returns that field directly.
 */
package app.ui;

public final class ListDeleteItemProperty extends PropertyReference {
    public static final ListDeleteItemProperty INSTANCE = new ListDeleteItemProperty();

    public ListDeleteItemProperty() {
        super(SeriesState.class, "deleteItem", "getDeleteItem()Lcom/ss/android/ugc/aweme/series/feed/tab/feed/DeleteItem;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeriesState) obj).deleteItem;
    }
}
