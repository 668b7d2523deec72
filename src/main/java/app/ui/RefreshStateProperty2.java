/*
 * Reads a SelectionState's refreshState by calling ListStateExtensions.getRefreshState on the cast
 * argument; its get and constructor arguments match RefreshStateKeyProperty's.
 */
package app.ui;

public final class RefreshStateProperty2 extends PropertyReference {
    public static final RefreshStateProperty2 INSTANCE = new RefreshStateProperty2();

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getRefreshState((SelectionState) obj);
    }

    public RefreshStateProperty2() {
        super(SelectionState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
