/*
 * A single shared property reference whose get casts its argument to VideoCollectionContentState
 * and returns its data field.
 */
package app.ui;

public final class CollectionDataStateProperty extends StatePropertyRef {
    public static final CollectionDataStateProperty INSTANCE = new CollectionDataStateProperty();
    @Override
    public final Object get(Object p0) {
        return ((VideoCollectionContentState)p0).data;
    }
    public CollectionDataStateProperty() {
        super(VideoCollectionContentState.class, "data", "getData()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
