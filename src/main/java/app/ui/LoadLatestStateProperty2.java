/*
 * Singleton property reference that produces loadLatestState for an OfflineModeVideoListState by
 * calling ListStateExtensions. The declared type in the signature is Async.
 */
package app.ui;

public final class LoadLatestStateProperty2 extends PropertyReference3 {
    public static final LoadLatestStateProperty2 INSTANCE = new LoadLatestStateProperty2();

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getLoadLatestState((OfflineModeVideoListState) obj);
    }

    public LoadLatestStateProperty2() {
        super(OfflineModeVideoListState.class, "loadLatestState", "getLoadLatestState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
