/*
 * Singleton property reference to refreshState on FeedPageState; get casts its receiver to that
 * state and returns its Async value.
 */
package app.ui;

public final class RankRefreshStateProperty extends PropertyReference {
    public static final RankRefreshStateProperty instance = new RankRefreshStateProperty();

    public RankRefreshStateProperty() {
        super(FeedPageState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedPageState) obj).getRefreshState();
    }
}
