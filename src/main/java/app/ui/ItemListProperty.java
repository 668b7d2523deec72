/*
 * Reads the itemList field of an ItemListState as a read-only Kotlin property reference.
 */
package app.ui;

public final class ItemListProperty extends PropertyReference {
    public static final ItemListProperty INSTANCE = new ItemListProperty();

    public ItemListProperty() {
        super(ItemListState.class, "itemList", "getItemList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the list reference directly, so null passes through.
        return ((ItemListState) obj).itemList;
    }
}
