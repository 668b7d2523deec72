/*
 * A property reference to ReviewListState's refreshState, an Async value computed by
 * ListStateExtensions, and shared through INSTANCE.
 */
package app.ui;

public final class RefreshStatePropertyGs extends PropertyReference1Impl {
    public static final RefreshStatePropertyGs INSTANCE = new RefreshStatePropertyGs();

    public RefreshStatePropertyGs() {
        super(ReviewListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        ReviewListState reviewListState = (ReviewListState) obj;
        // The discarded call works only as a null check.
        reviewListState.getClass();
        return ListStateExtensions.getRefreshState(reviewListState);
    }
}
