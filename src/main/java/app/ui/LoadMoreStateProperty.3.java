/*
 * A singleton property reference that reads loadMoreState from a ListState through
 * ListStateExtensions. get throws ClassCastException for any other state type.
 */
package app.ui;

public final class LoadMoreStateProperty extends StatePropertyReference {
    public static final LoadMoreStateProperty INSTANCE = new LoadMoreStateProperty();

    public LoadMoreStateProperty() {
        super(ListState.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getLoadMoreState((ListState) obj);
    }
}
