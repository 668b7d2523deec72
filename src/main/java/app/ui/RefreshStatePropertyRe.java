/*
 * A property reference to BottomDialogHolder's refreshState, an Async value that
 * ListStateExtensions computes from the holder.
 */
package app.ui;

public final class RefreshStatePropertyRe extends PropertyReference1Impl {
    public static final RefreshStatePropertyRe INSTANCE = new RefreshStatePropertyRe();

    public RefreshStatePropertyRe() {
        super(BottomDialogHolder.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        BottomDialogHolder bottomDialogHolder = (BottomDialogHolder) obj;
        // Ensures that null is rejected before getRefreshState is called.
        bottomDialogHolder.getClass();
        return ListStateExtensions.getRefreshState(bottomDialogHolder);
    }
}
