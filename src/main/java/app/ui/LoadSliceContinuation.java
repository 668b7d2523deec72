/*
 * Continuation frame for FilteredAssetPool.loadSlice. On resumption it stores the incoming value,
 * sets the sign bit of resultState and calls loadSlice again with itself.
 */
package app.ui;

@ContinuationMeta(c = "com.ss.android.ugc.aweme.autopick.component.pool.FilteredAssetPool", f = "FilteredAssetPool.kt", l = {188, 189}, m = "loadSlice")
public final class LoadSliceContinuation extends SuspendContinuationImpl {
    public SliceRequest L$0;
    public Object L$1;
    public Object result;
    public int resultState;
    public final FilteredAssetPool pool;

    public LoadSliceContinuation(FilteredAssetPool pool, Continuation<? super LoadSliceContinuation> continuation) {
        super(continuation);
        this.pool = pool;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FilteredAssetPool@8672.loadSlice$1");
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        // Passes a null request and returns loadSlice's result unchanged inside a trace section.
        Object loadSlice = pool.loadSlice(null, (Continuation) this);
        TraceSection.end("FilteredAssetPool@8672.loadSlice$1");
        return loadSlice;
    }
}
