/*
 * Holds the suspended state of LiveReplayPreloader.fetchData so that call can be resumed.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.live.livehostimpl.livereply.preload.LiveReplayPreloader", f = "LiveReplayPreloader.kt", l = 43, m = "fetchData")
public final class LiveReplayFetchDataContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final LiveReplayPreloader this$0;

    @Override
    public final Object invokeSuspend(Object result2) {
        TraceLogger.begin("LiveReplayPreloader@349e.fetchData$1");
        this.result = result2;
        // Keeps the resumed value, then sets label's sign bit while leaving its lower bits intact,
        // before this object is handed back to fetchData as its continuation.
        this.label |= Integer.MIN_VALUE;
        // The return value of fetchData is passed straight up to the caller.
        Object fetched = this.this$0.fetchData(this);
        TraceLogger.end("LiveReplayPreloader@349e.fetchData$1");
        return fetched;
    }

    public LiveReplayFetchDataContinuation(LiveReplayPreloader $receiver, Continuation<? super LiveReplayFetchDataContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = $receiver;
    }
}
