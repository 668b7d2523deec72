/*
 * Holds the suspend state for a bill-info fetch strategy's preload call. The fields keep the
 * resumed result and the state label across a suspension. invokeSuspend stores the result, then
 * re-enters the outer requestBillInfo with itself as the continuation and every other argument
 * null.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.preview.preload.strategy.FullPreloadStrategy", f = "FullPreloadStrategy.kt", l = {40}, m = "preload")
public final class FullPreloadContinuation extends SuspendContinuationImpl {

    public ValueBox stateA;

    public ValueBox stateB;

    public Object result;

    public int label;

    public final BillInfoFetchStrategy outer;

    public FullPreloadContinuation(BillInfoFetchStrategy billInfoFetchStrategy, Continuation<? super FullPreloadContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = billInfoFetchStrategy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FullPreloadStrategy@adce.preload$1");
        this.result = obj;
        // Setting the sign bit marks this entry as a resumption, so requestBillInfo continues from
        // its saved label rather than starting over.
        this.label |= Integer.MIN_VALUE;
        Object preload = this.outer.requestBillInfo(null, null, null, null, null, null, null, null, null, this);
        TraceLogger.end("FullPreloadStrategy@adce.preload$1");
        return preload;
    }
}
