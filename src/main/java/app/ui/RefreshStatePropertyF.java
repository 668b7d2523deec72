/*
 * Singleton property reference exposing refreshState of a FeedSkylightListState, computed through
 * ListStateExtensions and typed Async in the signature.
 */
package app.ui;

public final class RefreshStatePropertyF extends PropertyReference3 {
    public static final RefreshStatePropertyF INSTANCE = new RefreshStatePropertyF();

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getRefreshState((FeedSkylightListState) obj);
    }

    public RefreshStatePropertyF() {
        super(FeedSkylightListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
