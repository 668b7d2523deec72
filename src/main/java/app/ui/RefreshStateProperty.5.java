/*
 * Property reference for the refreshState of PoiSearchVMState, read through PoiSearchVMStateExt
 * instead of by direct field access.
 */
package app.ui;

// PoiSearchVMState.refreshState property
public final class RefreshStateProperty extends PropertyReferenceBase {
    public static final RefreshStateProperty INSTANCE = new RefreshStateProperty();

    public RefreshStateProperty() {
        // The signature gives an Async as the getter's return type.
        super(PoiSearchVMState.class, "refreshState",
                "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return PoiSearchVMStateExt.getRefreshState((PoiSearchVMState) receiver);
    }
}
