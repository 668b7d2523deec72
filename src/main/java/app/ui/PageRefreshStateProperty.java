/*
 * Property reference to DramaPicksState.refreshState, shared as one INSTANCE. Its get method casts
 * the argument and reads through getRefreshState, not a field.
 */
package app.ui;

public final class PageRefreshStateProperty extends PropertyReference {
    public static final PageRefreshStateProperty INSTANCE = new PageRefreshStateProperty();

    public PageRefreshStateProperty() {
        super(DramaPicksState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((DramaPicksState) obj).getRefreshState();
    }
}
