/*
 * Exposes the refresh state of a SeriesCenterUpdate as a shared property reference.
 */
package app.ui;

public final class RefreshStateFilterProperty extends StatePropertyRef {
    public static final RefreshStateFilterProperty INSTANCE = new RefreshStateFilterProperty();
    public RefreshStateFilterProperty() { super(SeriesCenterUpdate.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0); }
    @Override
    public Object get(Object obj) {
        SeriesCenterUpdate state = (SeriesCenterUpdate) obj;
        // The value is computed by ListStateExtensions.getRefreshState from the state, not read
        // from a field of SeriesCenterUpdate.
        return ListStateExtensions.getRefreshState(state);
    }
}
