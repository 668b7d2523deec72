/*
 * Continuation for a CacheAdapter load. Resuming it stores the value in result, flags label and
 * calls adapter.loadAll with a null key set and itself, returning the loaded value or the
 * suspended marker unchanged.
 */
package app.ui;

@SuspendDebugInfo(c = "com.ss.android.ugc.feed.platform.cache.store.RoomCacheStore", f = "RoomCacheStore.kt", l = {17}, m = "loadInitial")
public final class LoadInitialContinuation extends SuspendContinuationImpl {
    public final CacheAdapter adapter;
    public Object result;
    public int label;

    public LoadInitialContinuation(CacheAdapter adapter, CoroutineContinuation completion) {
        super(completion);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("RoomCacheStore@fb4e.loadInitial$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object loadAll = adapter.loadAll(null, this);
        TraceLogger.end("RoomCacheStore@fb4e.loadInitial$1");
        return loadAll;
    }
}
