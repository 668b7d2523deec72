/*
 * Singleton property reference to loadMoreState on FeedPageState; get casts its receiver to that
 * state and returns its Async value.
 */
package app.ui;

public final class RankLoadMoreStateProperty extends PropertyReference {
    public static final RankLoadMoreStateProperty instance = new RankLoadMoreStateProperty();

    public RankLoadMoreStateProperty() {
        super(FeedPageState.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedPageState) obj).getLoadMoreState();
    }
}
