/*
 * Singleton property reference to refreshState on FeedPageState2; get casts its receiver to that
 * state and returns its Async refresh value.
 */
package app.ui;

public final class BannerRefreshStateProperty extends PropertyReference {
    public static final BannerRefreshStateProperty instance = new BannerRefreshStateProperty();

    public BannerRefreshStateProperty() {
        super(FeedPageState2.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedPageState2) obj).getRefreshState();
    }
}
