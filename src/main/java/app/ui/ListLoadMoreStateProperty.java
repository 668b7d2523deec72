/*
 * Property reference to SeriesState.loadMoreState, shared as one INSTANCE. Unlike the field-based
 * references, get reads through getLoadMoreState.
 */
package app.ui;

public final class ListLoadMoreStateProperty extends PropertyReference {
    public static final ListLoadMoreStateProperty INSTANCE = new ListLoadMoreStateProperty();

    public ListLoadMoreStateProperty() {
        super(SeriesState.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeriesState) obj).getLoadMoreState();
    }
}
