/*
 * Property reference to SeriesState.refreshState, shared as one INSTANCE. Its get method casts the
 * argument and reads through getRefreshState, not a field.
 */
package app.ui;

public final class ListRefreshStateProperty2 extends PropertyReference {
    public static final ListRefreshStateProperty2 INSTANCE = new ListRefreshStateProperty2();

    public ListRefreshStateProperty2() {
        super(SeriesState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeriesState) obj).getRefreshState();
    }
}
