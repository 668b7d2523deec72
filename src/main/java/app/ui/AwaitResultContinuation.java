/*
 * Continuation object used to resume the suspending awaitResult of EffectLoader2. Each resume
 * stores the incoming result, sets the sign bit of label and calls awaitResult again with this
 * object, boxing a finished value into Result2.
 */
package app.ui;

@DebugMetadata(f = "EffectLoader.kt", l = {84, 88, 98}, m = "awaitResult-0E7RQCE", c = "com.ss.android.ugc.aweme.effect.EffectLoader")
public final class AwaitResultContinuation extends SuspendContinuationImpl {
    public boolean savedFlag;
    public Object savedValue;
    public int label;
    public Object result;
    public final EffectLoader2 loader;

    public AwaitResultContinuation(EffectLoader2 effectLoader2, Continuation<? super AwaitResultContinuation> continuation) {
        super((Continuation) continuation);
        this.loader = effectLoader2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectLoader@fcd0.awaitResult$1");
        this.result = obj;
        this.label |= 0x80000000;
        Object objAwaitResult = this.loader.awaitResult(null, false, this);
        // A suspension marker is returned unboxed so the caller keeps waiting; only a finished
        // value is wrapped.
        if (objAwaitResult == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.end("EffectLoader@fcd0.awaitResult$1");
            return objAwaitResult;
        }
        Result2 boxedResult = Result2.box_impl(objAwaitResult);
        TraceLogger.end("EffectLoader@fcd0.awaitResult$1");
        return boxedResult;
    }
}
