/*
 * Exposes the refresh state of a SeriesProfileState as a shared property reference.
 */
package app.ui;

public final class RefreshStateProperty19 extends StatePropertyRef {
    public static final RefreshStateProperty19 INSTANCE = new RefreshStateProperty19();
    public RefreshStateProperty19() { super(SeriesProfileState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0); }
    @Override
    public Object get(Object obj) {
        SeriesProfileState state = (SeriesProfileState) obj;
        // The value is computed by ListStateExtensions.getRefreshState from the cast state, not
        // read from a field.
        return ListStateExtensions.getRefreshState(state);
    }
}
