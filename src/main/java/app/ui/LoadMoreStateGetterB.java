/*
 * A singleton property reference naming loadMoreState on ListStateOwner. get calls
 * getLoadMoreState on a receiver that must implement ListContract; any other receiver throws
 * ClassCastException.
 */
package app.ui;

public final class LoadMoreStateGetterB extends PropertyGetterRef {
    public static final LoadMoreStateGetterB INSTANCE = new LoadMoreStateGetterB();

    public LoadMoreStateGetterB() {
        super(ListStateOwner.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ListContract) receiver).getLoadMoreState();
    }
}
