/*
 * Singleton property reference to ExploreFeedState's loadMoreState. Its get method computes the
 * value through ListStateExtensions.loadMoreAsync instead of reading a field.
 */
package app.ui;

public final class ExploreLoadMoreStateProperty extends PropertyReference {
    public static final ExploreLoadMoreStateProperty INSTANCE = new ExploreLoadMoreStateProperty();

    public ExploreLoadMoreStateProperty() {
        super(ExploreFeedState.class, "loadMoreState",
                "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException.
        ExploreFeedState state = (ExploreFeedState) receiver;
        return ListStateExtensions.loadMoreAsync(state);
    }
}
