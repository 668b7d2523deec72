/*
 * A singleton property reference to refreshState on LiveDualFeedState, read through
 * ListStateExtensions.getRefreshState; it behaves the same way as RefreshStateAccessor2.
 */
package app.ui;

public final class RefreshStateProperty8 extends StatePropertyReference {
    public static final RefreshStateProperty8 INSTANCE = new RefreshStateProperty8();

    public RefreshStateProperty8() {
        // The owner class, the property name and the JVM getter signature identify the property to
        // the base reference.
        super(LiveDualFeedState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        LiveDualFeedState liveDualFeedState = (LiveDualFeedState) obj;
        liveDualFeedState.getClass();
        return ListStateExtensions.getRefreshState(liveDualFeedState);
    }
}
