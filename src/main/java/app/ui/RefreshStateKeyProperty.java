/*
 * Property reference for refreshState on a SelectionState; unlike the field readers, get obtains
 * the value through ListStateExtensions.getRefreshState on the cast argument.
 */
package app.ui;

public final class RefreshStateKeyProperty extends PropertyReference {

    public static final RefreshStateKeyProperty INSTANCE = new RefreshStateKeyProperty();

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getRefreshState((SelectionState) obj);
    }

    public RefreshStateKeyProperty() {
        super(SelectionState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
