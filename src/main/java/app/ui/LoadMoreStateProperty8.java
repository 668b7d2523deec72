/*
 * Singleton property reference to loadMoreState on PagedListState; get casts its receiver to that
 * state and returns its Async value.
 */
package app.ui;

public final class LoadMoreStateProperty8 extends PropertyReference {
    public static final LoadMoreStateProperty8 instance = new LoadMoreStateProperty8();

    public LoadMoreStateProperty8() {
        super(PagedListState.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PagedListState) obj).getLoadMoreState();
    }
}
