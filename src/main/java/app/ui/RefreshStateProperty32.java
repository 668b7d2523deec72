/*
 * Property reference for refreshState on BulletinViewState. Its get reads the value through
 * ListStateExtensions rather than a field.
 */
package app.ui;

public final class RefreshStateProperty32 extends PropertyReference3 {
    public static final RefreshStateProperty32 INSTANCE = new RefreshStateProperty32();

    public RefreshStateProperty32() {
        super(BulletinViewState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ListStateExtensions.getRefreshState((BulletinViewState) receiver);
    }
}
