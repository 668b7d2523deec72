/*
 * Singleton property reference that returns a FeedSkylightListState's refreshState by calling
 * ListStateExtensions.getRefreshState on each get.
 */
package app.ui;

public final class RefreshStatePropertyE extends PropertyReference3 {
    public static final RefreshStatePropertyE INSTANCE = new RefreshStatePropertyE();

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getRefreshState((FeedSkylightListState) obj);
    }

    public RefreshStatePropertyE() {
        super(FeedSkylightListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
