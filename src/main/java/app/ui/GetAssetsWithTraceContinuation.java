/*
 * Continuation frame for FilteredAssetPool.getAssetsWithTrace. Each resumption saves the incoming
 * value and re-enters that method with itself, holding two long fields between calls.
 */
package app.ui;

@ContinuationMeta(c = "com.ss.android.ugc.aweme.autopick.component.pool.FilteredAssetPool", f = "FilteredAssetPool.kt", l = {115}, m = "getAssetsWithTrace")
public final class GetAssetsWithTraceContinuation extends SuspendContinuationImpl {
    public long J$0;
    public long J$1;
    public Object result;
    public int resultState;
    public final FilteredAssetPool pool;

    public GetAssetsWithTraceContinuation(FilteredAssetPool pool, Continuation<? super GetAssetsWithTraceContinuation> continuation) {
        super(continuation);
        this.pool = pool;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FilteredAssetPool@8672.getAssetsWithTrace$1");
        this.result = obj;
        // Sets the sign bit of resultState before the call, which passes zero for both long
        // arguments and returns the pool's result as it is.
        this.resultState |= Integer.MIN_VALUE;
        Object assetsWithTrace = pool.getAssetsWithTrace(0L, 0L, (Continuation) this);
        TraceSection.end("FilteredAssetPool@8672.getAssetsWithTrace$1");
        return assetsWithTrace;
    }
}
