/*
 * Exposes the refresh state of a SeriesHistoryState as a shared property reference.
 */
package app.ui;

public final class RefreshStateSceneProperty extends StatePropertyRef {
    public static final RefreshStateSceneProperty INSTANCE = new RefreshStateSceneProperty();
    public RefreshStateSceneProperty() { super(SeriesHistoryState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0); }
    @Override
    public Object get(Object obj) {
        SeriesHistoryState state = (SeriesHistoryState) obj;
        // The value is computed by ListStateExtensions.getRefreshState from the cast state, not
        // read from a field.
        return ListStateExtensions.getRefreshState(state);
    }
}
