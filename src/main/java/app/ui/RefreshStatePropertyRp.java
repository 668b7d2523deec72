/*
 * A property reference to ListStateHolder's refreshState, an Async value computed by
 * ListStateExtensions, and shared through INSTANCE.
 */
package app.ui;

public final class RefreshStatePropertyRp extends PropertyReference1Impl {
    public static final RefreshStatePropertyRp INSTANCE = new RefreshStatePropertyRp();

    public RefreshStatePropertyRp() {
        super(ListStateHolder.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        ListStateHolder listStateHolder = (ListStateHolder) obj;
        // The call serves only as a null check before delegation.
        listStateHolder.getClass();
        return ListStateExtensions.getRefreshState(listStateHolder);
    }
}
