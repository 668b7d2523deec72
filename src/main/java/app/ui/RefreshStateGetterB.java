/*
 * A singleton property reference naming refreshState on ListStateOwner. get calls getRefreshState
 * on a receiver that must implement ListContract; any other receiver throws ClassCastException.
 */
package app.ui;

public final class RefreshStateGetterB extends PropertyGetterRef {
    public static final RefreshStateGetterB INSTANCE = new RefreshStateGetterB();

    public RefreshStateGetterB() {
        super(ListStateOwner.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ListContract) receiver).getRefreshState();
    }
}
