/*
 * A property reference to PoiSearchVMState's loadMoreState, an Async value derived by
 * ListStateExtensions rather than stored as a field.
 */
package app.ui;

public final class LoadMoreStatePropertyQq extends PropertyReference1Impl {
    public static final LoadMoreStatePropertyQq INSTANCE = new LoadMoreStatePropertyQq();

    public LoadMoreStatePropertyQq() {
        super(PoiSearchVMState.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        PoiSearchVMState poiSearchVMState = (PoiSearchVMState) obj;
        // The discarded call serves as a null check ahead of the delegation.
        poiSearchVMState.getClass();
        return ListStateExtensions.getLoadMoreState(poiSearchVMState);
    }
}
