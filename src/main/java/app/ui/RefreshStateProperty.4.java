/*
 * A singleton property reference that reads refreshState from a ListState through
 * ListStateExtensions. get throws ClassCastException when given any other type.
 */
package app.ui;

public final class RefreshStateProperty extends StatePropertyReference {
    public static final RefreshStateProperty INSTANCE = new RefreshStateProperty();

    public RefreshStateProperty() {
        super(ListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getRefreshState((ListState) obj);
    }
}
