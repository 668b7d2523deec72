/*
 * Keeps the paused state of HistoryFetcher.recallAwemeList, and invokeSuspend re-enters that
 * method with this object once the awaited step completes.
 */
package app.ui;

/**
 * Resume-state holder for HistoryFetcher.recallAwemeList.
 */
@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote",
    f = "MessageRemote.kt",
    l = 173,
    m = "recallAwemeList")
public final class AwemeRecallContinuation extends ContinuationImpl2 {

    /**
     * The fetcher whose recallAwemeList is called again on every resume.
     */
    public final HistoryFetcher historyFetcher;

    public HistoryFetcher remoteHolder;
    public Object result;
    public int label;

    public AwemeRecallContinuation(HistoryFetcher historyFetcher, CoroutineContinuation<? super AwemeRecallContinuation> completion) {
        super(completion);
        this.historyFetcher = historyFetcher;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        TraceSection.begin("MessageRemote@c2f6.recallAwemeList$1");
        this.result = suspendResult;
        // In the standard Kotlin coroutine pattern, this bit tells the suspending function that
        // this object is being resumed.
        this.label |= Integer.MIN_VALUE;
        // The returned value is passed straight back to the caller.
        Object returned = this.historyFetcher.recallAwemeList(null, 0L, null, null, null, this);
        TraceSection.end("MessageRemote@c2f6.recallAwemeList$1");
        return returned;
    }
}
