/*
 * Singleton property reference whose get asks ListStateExtensions for the loadMoreState of an
 * OfflineModeVideoListState, which the signature types as Async.
 */
package app.ui;

public final class LoadMoreStatePropertyB extends PropertyReference3 {
    public static final LoadMoreStatePropertyB INSTANCE = new LoadMoreStatePropertyB();

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getLoadMoreState((OfflineModeVideoListState) obj);
    }

    public LoadMoreStatePropertyB() {
        super(OfflineModeVideoListState.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
