/*
 * Kotlin-style property reference to the loadMoreState of PoiSearchVMState, which reads the value
 * through PoiSearchVMStateExt rather than from a field.
 */
package app.ui;

// PoiSearchVMState.loadMoreState property
public final class LoadMoreStateProperty extends PropertyReferenceBase {
    public static final LoadMoreStateProperty INSTANCE = new LoadMoreStateProperty();

    public LoadMoreStateProperty() {
        // The signature string describes the getter as returning an Async.
        super(PoiSearchVMState.class, "loadMoreState",
                "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return PoiSearchVMStateExt.getLoadMoreState((PoiSearchVMState) receiver);
    }
}
