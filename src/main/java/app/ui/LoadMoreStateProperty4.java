/*
 * Property reference for the load-more state of a ListState8. The value is computed by
 * ListStateExtensions instead of being read from a field.
 */
package app.ui;

public final class LoadMoreStateProperty4 extends PropertyReference {
    public static final LoadMoreStateProperty4 INSTANCE = new LoadMoreStateProperty4();

    public LoadMoreStateProperty4() {
        super(ListState8.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        ListState8 listState8 = (ListState8) obj;
        // Calling getClass throws NullPointerException on a null argument before the extension is
        // called.
        listState8.getClass();
        return ListStateExtensions.getLoadMoreState(listState8);
    }
}
