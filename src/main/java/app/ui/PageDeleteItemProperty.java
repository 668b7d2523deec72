/*
 * Property reference to DramaPicksState.deleteItem, shared as one INSTANCE. Its get method casts
 * the argument to DramaPicksState and returns that field directly.
 */
package app.ui;

public final class PageDeleteItemProperty extends PropertyReference {
    public static final PageDeleteItemProperty INSTANCE = new PageDeleteItemProperty();

    public PageDeleteItemProperty() {
        super(DramaPicksState.class, "deleteItem", "getDeleteItem()Lcom/ss/android/ugc/aweme/series/feed/tab/feed/DeleteItem;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((DramaPicksState) obj).deleteItem;
    }
}
