/*
 * Holds the state of owner.fetchHangoutTabTopLiveOnce while it is suspended. result, label, tab
 * and startTime are the slots that method reads and writes, and invokeSuspend calls back into the
 * method with this object.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.toplive.util.multi.MultiTopLiveDataManagerV2", f = "MultiTopLiveDataManagerV2.kt", l = 267, m = "fetchHangoutTabTopLiveOnce")
public final class HangoutTabOnceContinuation extends SuspendContinuationImpl {

    /**
     * Holds the value from the latest resumption. It is stored before calling back into the fetch
     * method so that method can read it.
     */
    public Object result;
    public final MultiTopLiveDataManager owner;
    public int label;
    public Object tab;
    public long startTime;

    public HangoutTabOnceContinuation(MultiTopLiveDataManager owner, Continuation<? super HangoutTabOnceContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("MultiTopLiveDataManagerV2@19bb.fetchHangoutTabTopLiveOnce$1");
        this.result = result;
        // flag the call as a resumption
        this.label = label | Integer.MIN_VALUE;
        // The fetch method's outcome goes back to the caller unchanged, including the coroutine
        // suspension marker if it suspends again.
        var outcome = this.owner.fetchHangoutTabTopLiveOnce(null, this);
        TraceLogger.end("MultiTopLiveDataManagerV2@19bb.fetchHangoutTabTopLiveOnce$1");
        return outcome;
    }
}
