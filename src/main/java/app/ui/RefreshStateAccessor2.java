/*
 * A singleton property reference for refreshState on LiveDualFeedState, resolved through
 * ListStateExtensions.getRefreshState instead of by reading a field.
 */
package app.ui;

public final class RefreshStateAccessor2 extends StatePropertyReference {
    public static final RefreshStateAccessor2 INSTANCE = new RefreshStateAccessor2();

    public RefreshStateAccessor2() {
        super(LiveDualFeedState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        LiveDualFeedState liveDualFeedState = (LiveDualFeedState) obj;
        // The getClass call only checks for null, so a null state throws here.
        liveDualFeedState.getClass();
        return ListStateExtensions.getRefreshState(liveDualFeedState);
    }
}
