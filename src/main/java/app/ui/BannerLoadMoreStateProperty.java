/*
 * Singleton property reference to loadMoreState on FeedPageState2; get casts its receiver to that
 * state and returns its Async load-more value.
 */
package app.ui;

public final class BannerLoadMoreStateProperty extends PropertyReference {
    public static final BannerLoadMoreStateProperty instance = new BannerLoadMoreStateProperty();

    public BannerLoadMoreStateProperty() {
        super(FeedPageState2.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedPageState2) obj).getLoadMoreState();
    }
}
