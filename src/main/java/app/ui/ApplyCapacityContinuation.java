/*
 * Continuation for BatchedCache.writeGrouped that keeps entries, evicted, trimmed and toInsert
 * across suspension; on resumption it stores the delivered value in data and re-enters
 * writeGrouped with itself, returning that call's result unchanged.
 */
package app.ui;

@SuspendDebugInfo(c = "com.ss.android.ugc.feed.platform.cache.core.BaseCacheManager", f = "BaseCacheManager.kt", l = {293, 301, 309}, m = "applyCapacityAndInsert")
public final class ApplyCapacityContinuation extends SuspendContinuationImpl {
    public final BatchedCache cache;
    public Object data;
    public Object entries;
    public Object evicted;
    public Object result;
    public Object toInsert;
    public int label;
    public Object trimmed;

    public ApplyCapacityContinuation(BatchedCache cache, CoroutineContinuation completion) {
        super(completion);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("BaseCacheManager@1c16.applyCapacityAndInsert$1");
        this.data = $result;
        // The sign bit of label marks this as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object writeGrouped = cache.writeGrouped(null, this);
        TraceLogger.end("BaseCacheManager@1c16.applyCapacityAndInsert$1");
        return writeGrouped;
    }
}
