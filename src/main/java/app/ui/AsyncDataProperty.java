/*
 * Property reference for the data field of VideoCollectionContentState; get casts its receiver, so
 * passing any other type throws ClassCastException.
 */
package app.ui;

public final class AsyncDataProperty extends PropertyReference {
    public AsyncDataProperty() {
        super(VideoCollectionContentState.class, "data", "getData()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoCollectionContentState) obj).data;
    }

    public static final AsyncDataProperty INSTANCE = new AsyncDataProperty();
}
