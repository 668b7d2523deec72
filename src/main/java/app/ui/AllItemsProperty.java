/*
 * Singleton property reference describing AllItemsState's allItems getter; get reads the field
 * directly, and any object that is not an AllItemsState fails the cast.
 */
package app.ui;

public final class AllItemsProperty extends StatePropertyReference {
    public static final AllItemsProperty INSTANCE = new AllItemsProperty();

    public AllItemsProperty() {
        super(AllItemsState.class, "allItems", "getAllItems()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AllItemsState) obj).allItems;
    }
}
