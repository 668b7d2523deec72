/*
 * Continuation state for the loader's suspending loadInBatches method; its fields keep that
 * method's locals across suspension points, and label records where to continue.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.feed.ghouse.GHouseCacheLoader", f = "GHouseCacheLoader.kt", l = {57, 102}, m = "loadInBatches")
public final class LoadInBatchesContinuation extends _03Yr {
    public long startTime;
    public Object current;
    public Object cursor;
    public _02uD index;
    public Object result;
    public int label;
    public _0nEN deferred;
    public final CacheLoader loader;

    public LoadInBatchesContinuation(CacheLoader cacheLoader, _03KS<? super LoadInBatchesContinuation> continuation) {
        super((_03KS) continuation);
        this.loader = cacheLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GHouseCacheLoader@5f9a.loadInBatches$1");
        this.result = obj;
        // sign bit marks a resumption of the suspended call
        this.label |= Integer.MIN_VALUE;
        // Resuming re-enters loadInBatches with this same object, which reads result and label
        // from it; the returned value is passed straight back.
        Object loadInBatches = this.loader.loadInBatches(this);
        TraceLogger.end("GHouseCacheLoader@5f9a.loadInBatches$1");
        return loadInBatches;
    }
}
