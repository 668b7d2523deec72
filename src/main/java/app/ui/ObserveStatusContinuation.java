/*
 * Continuation that resumes observeStatus of EffectLoader2. It stores the incoming result, sets
 * the sign bit of label and re-enters observeStatus with itself as the continuation.
 */
package app.ui;

@DebugMetadata(f = "EffectLoader.kt", l = {232}, m = "observeStatus", c = "com.ss.android.ugc.aweme.effect.EffectLoader")
public final class ObserveStatusContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final EffectLoader2 loader;

    public ObserveStatusContinuation(EffectLoader2 effectLoader2, Continuation<? super ObserveStatusContinuation> continuation) {
        super((Continuation) continuation);
        this.loader = effectLoader2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectLoader@fcd0.observeStatus$1");
        this.result = obj;
        this.label |= 0x80000000;
        // Unlike the awaitResult and fetch continuations, the return value, suspension marker or
        // not, is passed back unboxed.
        Object objObserveStatus = this.loader.observeStatus(null, this);
        TraceLogger.end("EffectLoader@fcd0.observeStatus$1");
        return objObserveStatus;
    }
}
