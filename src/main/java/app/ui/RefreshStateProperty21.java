/*
 * Singleton property reference to refreshState on PagedListState; get casts its receiver to that
 * state and returns its Async value.
 */
package app.ui;

public final class RefreshStateProperty21 extends PropertyReference {
    public static final RefreshStateProperty21 instance = new RefreshStateProperty21();

    public RefreshStateProperty21() {
        super(PagedListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PagedListState) obj).getRefreshState();
    }
}
