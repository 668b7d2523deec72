/*
 * Singleton property reference whose get routes a FeedSkylightListState through
 * ListStateExtensions to obtain its refreshState Async value.
 */
package app.ui;

public final class RefreshStatePropertyG extends PropertyReference3 {
    public static final RefreshStatePropertyG INSTANCE = new RefreshStatePropertyG();

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getRefreshState((FeedSkylightListState) obj);
    }

    public RefreshStatePropertyG() {
        super(FeedSkylightListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
