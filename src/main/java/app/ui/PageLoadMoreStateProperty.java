/*
 * Property reference to DramaPicksState.loadMoreState, shared as one INSTANCE. Its get method
 * reads through getLoadMoreState instead of touching the field.
 */
package app.ui;

public final class PageLoadMoreStateProperty extends PropertyReference {
    public static final PageLoadMoreStateProperty INSTANCE = new PageLoadMoreStateProperty();

    public PageLoadMoreStateProperty() {
        super(DramaPicksState.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((DramaPicksState) obj).getLoadMoreState();
    }
}
