/*
 * Property reference for a ListState8's refresh state. The value is obtained through
 * ListStateExtensions, not read from a field.
 */
package app.ui;

public final class RefreshStateProperty9 extends PropertyReference {
    public static final RefreshStateProperty9 INSTANCE = new RefreshStateProperty9();

    public RefreshStateProperty9() {
        super(ListState8.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        ListState8 listState8 = (ListState8) obj;
        // getClass throws NullPointerException on a null argument before the extension runs.
        listState8.getClass();
        return ListStateExtensions.getRefreshState(listState8);
    }
}
