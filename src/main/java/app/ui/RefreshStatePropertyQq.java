/*
 * A property reference to PoiSearchVMState's refreshState, an Async value derived through
 * ListStateExtensions, alongside LoadMoreStatePropertyQq for the same state.
 */
package app.ui;

public final class RefreshStatePropertyQq extends PropertyReference1Impl {
    public static final RefreshStatePropertyQq INSTANCE = new RefreshStatePropertyQq();

    public RefreshStatePropertyQq() {
        super(PoiSearchVMState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        PoiSearchVMState poiSearchVMState = (PoiSearchVMState) obj;
        // Fails fast with NullPointerException on a null state.
        poiSearchVMState.getClass();
        return ListStateExtensions.getRefreshState(poiSearchVMState);
    }
}
