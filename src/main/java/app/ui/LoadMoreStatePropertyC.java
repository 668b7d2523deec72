/*
 * Singleton property reference for FeedSkylightListState's loadMoreState, computed via
 * ListStateExtensions on each get rather than read from a field.
 */
package app.ui;

public final class LoadMoreStatePropertyC extends PropertyReference3 {
    public static final LoadMoreStatePropertyC INSTANCE = new LoadMoreStatePropertyC();

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getLoadMoreState((FeedSkylightListState) obj);
    }

    public LoadMoreStatePropertyC() {
        super(FeedSkylightListState.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
