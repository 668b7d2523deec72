/*
 * A singleton property reference naming loadMoreState on ListStateOwner. Reading it calls
 * getLoadMoreState on a receiver that must implement ListContract, or a ClassCastException is
 * thrown.
 */
package app.ui;

public final class LoadMoreStateGetterA extends PropertyGetterRef {
    public static final LoadMoreStateGetterA INSTANCE = new LoadMoreStateGetterA();

    public LoadMoreStateGetterA() {
        super(ListStateOwner.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ListContract) receiver).getLoadMoreState();
    }
}
