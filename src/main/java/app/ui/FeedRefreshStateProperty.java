/*
 * Singleton property reference to refreshState on FeedListState; get casts its receiver to that
 * state and returns its Async value.
 */
package app.ui;

public final class FeedRefreshStateProperty extends PropertyReference {
    public static final FeedRefreshStateProperty instance = new FeedRefreshStateProperty();

    public FeedRefreshStateProperty() {
        super(FeedListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedListState) obj).getRefreshState();
    }
}
