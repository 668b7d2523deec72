/*
 * Holds the suspended state of ReplayListLoader.liveReplayList so that call can be resumed.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.data.LiveReplayListRepository$operator$1", f = "LiveReplayListRepository.kt", l = 37, m = "liveReplayList")
public final class LiveReplayListContinuation extends SuspendContinuationImpl {
    public int pageNumber;
    public Object result;
    public int label;
    public final ReplayListLoader loader;

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("LiveReplayListRepository@f4f9.operator$1$liveReplayList$1");
        this.result = $result;
        // Sets label's sign bit and keeps its lower bits, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // Passes zeros and null as the arguments, with this object as the continuation, and hands
        // the result back to the caller unchanged.
        Object replayList = this.loader.liveReplayList(0, 0, null, this);
        TraceLogger.end("LiveReplayListRepository@f4f9.operator$1$liveReplayList$1");
        return replayList;
    }

    public LiveReplayListContinuation(ReplayListLoader $receiver, Continuation<? super LiveReplayListContinuation> completion) {
        super((Continuation) completion);
        this.loader = $receiver;
    }
}
