/*
 * Singleton property reference to loadMoreState on FeedListState; get casts its receiver to that
 * state and returns its Async value.
 */
package app.ui;

public final class FeedLoadMoreStateProperty extends PropertyReference {
    public static final FeedLoadMoreStateProperty instance = new FeedLoadMoreStateProperty();

    public FeedLoadMoreStateProperty() {
        super(FeedListState.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedListState) obj).getLoadMoreState();
    }
}
