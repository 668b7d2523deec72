/*
 * Continuation object for AutoPickSession.start. On resume it stores the result, flags itself and
 * calls start(this) again. The suspension marker is passed through unchanged, and a finished value
 * is boxed into a Result. The trace section ends on either path.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.orchestration.AutoPickSession", f = "AutoPickSession.kt", l = 61, m = "start-IoAF18A")
public final class AutoPickStartContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AutoPickSession session;

    public AutoPickStartContinuation(AutoPickSession autoPickSession, Continuation<? super AutoPickStartContinuation> continuation) {
        super((Continuation) continuation);
        this.session = autoPickSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoPickSession@14df.start$1");
        this.result = obj;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object startResult = this.session.start(this);
        // The marker is compared by identity and returned unboxed, so the caller can tell that
        // start is still pending.
        if (startResult == CoroutineSingletons.getCoroutineSuspended()) {
            TraceLogger.end("AutoPickSession@14df.start$1");
            return startResult;
        }
        // Only a completed value is boxed; the caller then receives a Result object instead of the
        // raw value.
        Result boxed = Result.box_impl(startResult);
        TraceLogger.end("AutoPickSession@14df.start$1");
        return boxed;
    }
}
