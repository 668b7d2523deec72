/*
 * Continuation object for AutoPickSession.repick. On resume it saves the result, flags itself and
 * calls repick(this) again. A suspension marker is returned as it is, while any finished value is
 * boxed into a Result. Both paths close the trace section before returning.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.orchestration.AutoPickSession", f = "AutoPickSession.kt", l = 72, m = "repick-IoAF18A")
public final class AutoPickRepickContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AutoPickSession session;

    public AutoPickRepickContinuation(AutoPickSession autoPickSession, Continuation<? super AutoPickRepickContinuation> continuation) {
        super((Continuation) continuation);
        this.session = autoPickSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoPickSession@14df.repick$1");
        this.result = obj;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object repickResult = this.session.repick(this);
        // The suspension marker must not be boxed, because the caller checks it by identity to
        // learn that repick is still pending.
        if (repickResult == CoroutineSingletons.getCoroutineSuspended()) {
            TraceLogger.end("AutoPickSession@14df.repick$1");
            return repickResult;
        }
        // A completed value is wrapped, so callers always receive a Result object for a finished
        // repick.
        Result boxed = Result.box_impl(repickResult);
        TraceLogger.end("AutoPickSession@14df.repick$1");
        return boxed;
    }
}
