/*
 * Continuation frame for FilteredAssetPool.getAssets. On each resumption it stores the incoming
 * value, marks resultState and calls back into the pool with itself.
 */
package app.ui;

@ContinuationMeta(c = "com.ss.android.ugc.aweme.autopick.component.pool.FilteredAssetPool", f = "FilteredAssetPool.kt", l = {72}, m = "getAssets")
public final class GetAssetsContinuation extends SuspendContinuationImpl {
    public long J$0;
    public long J$1;
    public Object result;
    public int resultState;
    public final FilteredAssetPool pool;

    public GetAssetsContinuation(FilteredAssetPool pool, Continuation<? super GetAssetsContinuation> continuation) {
        super(continuation);
        this.pool = pool;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FilteredAssetPool@8672.getAssets$1");
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        // Both bounds are passed as zero, and the call's result, wrapped in a trace section, is
        // returned unchanged.
        Object assets = pool.getAssets(0L, 0L, (Continuation) this);
        TraceSection.end("FilteredAssetPool@8672.getAssets$1");
        return assets;
    }
}
