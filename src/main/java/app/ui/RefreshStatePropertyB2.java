/*
 * Singleton property reference whose get obtains refreshState for a FeedSkylightListState from
 * ListStateExtensions rather than reading a field.
 */
package app.ui;

public final class RefreshStatePropertyB2 extends PropertyReference3 {
    public static final RefreshStatePropertyB2 INSTANCE = new RefreshStatePropertyB2();

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getRefreshState((FeedSkylightListState) obj);
    }

    public RefreshStatePropertyB2() {
        super(FeedSkylightListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
