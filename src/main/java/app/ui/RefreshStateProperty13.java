/*
 * Property reference singleton named refreshState. It derives the Async refresh state of a
 * SchoolGroupsListState through ListStateExtensions instead of reading a field.
 */
package app.ui;

public final class RefreshStateProperty13 extends _18oh {
    public static final RefreshStateProperty13 INSTANCE = new RefreshStateProperty13();

    @Override // X._18oh
    public final Object get(Object obj) {
        return ListStateExtensions.getRefreshState((SchoolGroupsListState) obj);
    }

    public RefreshStateProperty13() {
        super(SchoolGroupsListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
