/*
 * Holds the suspend state for the preload call of the partial bill-info strategy. The result and
 * label persist between suspensions. Each invokeSuspend records the resumed value and calls the
 * outer requestBillInfo again, passing null for all other arguments and this object as
 * continuation.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.preview.preload.strategy.PartialPreloadStrategy", f = "PartialPreloadStrategy.kt", l = {40}, m = "preload")
public final class PartialPreloadContinuation extends SuspendContinuationImpl {

    public ValueBox stateA;

    public ValueBox stateB;

    public Object result;

    public int label;

    public final PreloadBillInfoStrategy outer;

    public PartialPreloadContinuation(PreloadBillInfoStrategy preloadBillInfoStrategy, Continuation<? super PartialPreloadContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = preloadBillInfoStrategy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PartialPreloadStrategy@420c.preload$1");
        this.result = obj;
        // The flag in the sign bit tells the re-entered method it is resuming from the stored
        // label, not beginning a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object preload = this.outer.requestBillInfo(null, null, null, null, null, null, null, null, null, this);
        TraceLogger.end("PartialPreloadStrategy@420c.preload$1");
        return preload;
    }
}
