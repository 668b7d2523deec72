/*
 * Singleton property reference that computes a FeedSkylightListState's refreshState via
 * ListStateExtensions; the signature types it as Async.
 */
package app.ui;

public final class RefreshStatePropertyA2 extends PropertyReference3 {
    public static final RefreshStatePropertyA2 INSTANCE = new RefreshStatePropertyA2();

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getRefreshState((FeedSkylightListState) obj);
    }

    public RefreshStatePropertyA2() {
        super(FeedSkylightListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
