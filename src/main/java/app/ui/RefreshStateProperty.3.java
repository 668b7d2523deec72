/*
 * Property reference to refreshState on VibeDetailListState; get reads the value through
 * ListStateExtensions.getRefreshState.
 */
package app.ui;

public final class RefreshStateProperty extends PropertyReference1Impl {
    public static final RefreshStateProperty INSTANCE = new RefreshStateProperty();

    public RefreshStateProperty() {
        // The signature string describes a getter that returns an Async.
        super(VibeDetailListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getRefreshState((VibeDetailListState) obj);
    }
}
