/*
 * Singleton property reference for FeedSkylightListState's refreshState; get casts its argument,
 * so another state type throws ClassCastException.
 */
package app.ui;

public final class RefreshStatePropertyC extends PropertyReference3 {
    public static final RefreshStatePropertyC INSTANCE = new RefreshStatePropertyC();

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getRefreshState((FeedSkylightListState) obj);
    }

    public RefreshStatePropertyC() {
        super(FeedSkylightListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
