/*
 * A single shared property reference whose get casts its argument to VideoCollectionContentState
 * and returns its detail field.
 */
package app.ui;

public final class CollectionDetailProperty extends StatePropertyRef {
    public static final CollectionDetailProperty INSTANCE = new CollectionDetailProperty();
    @Override
    public final Object get(Object p0) {
        return ((VideoCollectionContentState)p0).detail;
    }
    public CollectionDetailProperty() {
        super(VideoCollectionContentState.class, "detail", "getDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
