/*
 * Singleton property reference to the refreshState of a BubbleListState, an Async value fetched
 * through ListStateExtensions.
 */
package app.ui;

public final class RefreshStateProperty28 extends PropertyReference3 {
    public static final RefreshStateProperty28 INSTANCE = new RefreshStateProperty28();

    public RefreshStateProperty28() {
        super(BubbleListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        BubbleListState bubbleListState = (BubbleListState) obj;
        // getClass() throws NullPointerException for a null state before the helper is called.
        bubbleListState.getClass();
        return ListStateExtensions.getRefreshState(bubbleListState);
    }
}
