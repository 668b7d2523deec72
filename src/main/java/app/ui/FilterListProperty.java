/*
 * Singleton accessor reading StickerStoreTabState.filterList, a List per its descriptor; get
 * returns the field from the cast receiver.
 */
package app.ui;

public final class FilterListProperty extends _18oh {
    public static final FilterListProperty INSTANCE = new FilterListProperty();
    public FilterListProperty() {
        super(StickerStoreTabState.class, "filterList", "getFilterList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((StickerStoreTabState) instance).filterList;
    }
}
