/*
 * Singleton property reference to the loadMoreState of a BubbleListState, an Async value fetched
 * through ListStateExtensions.
 */
package app.ui;

public final class LoadMoreStateProperty12 extends PropertyReference3 {
    public static final LoadMoreStateProperty12 INSTANCE = new LoadMoreStateProperty12();

    public LoadMoreStateProperty12() {
        super(BubbleListState.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        BubbleListState bubbleListState = (BubbleListState) obj;
        // getClass() throws NullPointerException for a null state before the helper is called.
        bubbleListState.getClass();
        return ListStateExtensions.getLoadMoreState(bubbleListState);
    }
}
