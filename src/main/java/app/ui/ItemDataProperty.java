/*
 * Singleton property reference to the itemData field of SearchVideoItemHolder, registered under
 * that name and getter signature.
 */
package app.ui;

public final class ItemDataProperty extends PropertyReference3 {

    public static final ItemDataProperty INSTANCE = new ItemDataProperty();

    public ItemDataProperty() {
        super(
                SearchVideoItemHolder.class,
                "itemData",
                "getItemData()Lcom/ss/android/ugc/aweme/search/pages/result/common/searchvideo/core/assem/SearchVideoItem;",
                0
        );
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a SearchVideoItemHolder; any other type throws ClassCastException
        // here.
        return ((SearchVideoItemHolder) receiver).itemData;
    }
}
