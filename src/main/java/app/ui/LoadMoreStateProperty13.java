/*
 * Singleton property reference to ExploreTopicFeedState's loadMoreState. It computes the value
 * through ListStateExtensions.loadMoreAsync, the same path ExploreLoadMoreStateProperty uses for
 * ExploreFeedState.
 */
package app.ui;

public final class LoadMoreStateProperty13 extends PropertyReference {
    public static final LoadMoreStateProperty13 INSTANCE = new LoadMoreStateProperty13();

    public LoadMoreStateProperty13() {
        super(ExploreTopicFeedState.class, "loadMoreState",
                "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public Object get(Object receiver) {
        ExploreTopicFeedState state = (ExploreTopicFeedState) receiver;
        return ListStateExtensions.loadMoreAsync(state);
    }
}
