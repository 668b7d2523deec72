/*
 * Continuation for BatchedCache.flushPendingInserts that keeps a PendingLock in pending across
 * suspension. Resuming stores the delivered value in data, marks label and re-enters
 * flushPendingInserts with itself, returning its result unchanged.
 */
package app.ui;

@SuspendDebugInfo(c = "com.ss.android.ugc.feed.platform.cache.core.BaseCacheManager", f = "BaseCacheManager.kt", l = {318, 273}, m = "flushPendingInserts")
public final class FlushPendingInsertsContinuation extends SuspendContinuationImpl {
    public final BatchedCache cache;
    public Object data;
    public PendingLock pending;
    public int label;

    public FlushPendingInsertsContinuation(BatchedCache cache, CoroutineContinuation completion) {
        super(completion);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("BaseCacheManager@1c16.flushPendingInserts$1");
        this.data = $result;
        this.label |= Integer.MIN_VALUE;
        Object obj3 = cache.flushPendingInserts(this);
        TraceLogger.end("BaseCacheManager@1c16.flushPendingInserts$1");
        return obj3;
    }
}
