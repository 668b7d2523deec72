/*
 * Singleton property reference that asks ListStateExtensions for an OfflineModeVideoListState's
 * refreshState, which the signature declares as Async.
 */
package app.ui;

public final class RefreshStatePropertyD extends PropertyReference3 {
    public static final RefreshStatePropertyD INSTANCE = new RefreshStatePropertyD();

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getRefreshState((OfflineModeVideoListState) obj);
    }

    public RefreshStatePropertyD() {
        super(OfflineModeVideoListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
