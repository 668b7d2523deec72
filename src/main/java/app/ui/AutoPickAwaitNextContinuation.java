/*
 * Continuation object for AutoPickSession.awaitNextResult. On resume it records the result, flags
 * itself and calls awaitNextResult(false, this) again. If that call suspends, the marker goes back
 * as is; if it finishes, the value is wrapped with Result.box_impl. The trace section is closed on
 * both return paths.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.orchestration.AutoPickSession", f = "AutoPickSession.kt", l = {94,
        96, 104, 113, 115, 156}, m = "awaitNextResult-gIAlu-s")
public final class AutoPickAwaitNextContinuation extends ContinuationImpl {
    // These public boolean and int fields are state kept for awaitNextResult, which receives this
    // object; nothing in this class reads or writes them.
    public boolean sawResult;
    public boolean sawEmpty;
    public boolean sawError;
    public boolean sawTimeout;
    public int pendingIndex;
    public int retryCount;
    public int attemptIndex;
    public Object result;
    public int label;
    public final AutoPickSession session;

    public AutoPickAwaitNextContinuation(AutoPickSession autoPickSession, Continuation<? super AutoPickAwaitNextContinuation> continuation) {
        super((Continuation) continuation);
        this.session = autoPickSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoPickSession@14df.awaitNextResult$1");
        this.result = obj;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object nextResult = this.session.awaitNextResult(false, this);
        // This is an identity check against the suspended marker. The marker must reach the caller
        // unboxed so the caller can tell the call has not finished yet.
        if (nextResult == CoroutineSingletons.getCoroutineSuspended()) {
            TraceLogger.end("AutoPickSession@14df.awaitNextResult$1");
            return nextResult;
        }
        // A finished value is wrapped, so the caller gets a Result object rather than the raw
        // value.
        Result boxed = Result.box_impl(nextResult);
        TraceLogger.end("AutoPickSession@14df.awaitNextResult$1");
        return boxed;
    }
}
