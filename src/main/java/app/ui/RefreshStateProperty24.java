/*
 * Singleton property reference whose get obtains refreshState by passing the RepostInteractState
 * argument to ListStateExtensions.getRefreshAsync, not by reading a field.
 */
package app.ui;

public final class RefreshStateProperty24 extends PropertyReference {
    public static final RefreshStateProperty24 INSTANCE = new RefreshStateProperty24();

    public RefreshStateProperty24() {
        super(RepostInteractState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getRefreshAsync((RepostInteractState) obj);
    }
}
