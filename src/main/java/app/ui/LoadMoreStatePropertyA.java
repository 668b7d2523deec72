/*
 * Singleton property reference that fetches a FeedSkylightListState's loadMoreState through
 * ListStateExtensions; a non-matching argument throws ClassCastException.
 */
package app.ui;

public final class LoadMoreStatePropertyA extends PropertyReference3 {
    public static final LoadMoreStatePropertyA INSTANCE = new LoadMoreStatePropertyA();

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getLoadMoreState((FeedSkylightListState) obj);
    }

    public LoadMoreStatePropertyA() {
        super(FeedSkylightListState.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
