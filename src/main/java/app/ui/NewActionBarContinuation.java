/*
 * Keeps the paused state of HistoryFetcher.fetchNewActionBarList; invokeSuspend saves the resumed
 * value and re-enters that method with this object.
 */
package app.ui;

/**
 * Resume-state holder for HistoryFetcher.fetchNewActionBarList.
 */
@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote",
    f = "MessageRemote.kt",
    l = 202,
    m = "getNewActionBarList")
public final class NewActionBarContinuation extends ContinuationImpl2 {

    public final HistoryFetcher historyFetcher;

    public HistoryFetcher remoteHolder;
    /**
     * Receives the delivered value before the re-entry, so the resumed method sees the newest
     * value.
     */
    public Object result;
    public int label;

    public NewActionBarContinuation(HistoryFetcher historyFetcher, CoroutineContinuation<? super NewActionBarContinuation> completion) {
        super(completion);
        this.historyFetcher = historyFetcher;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        // The trace section brackets only the re-entry, so its span ends when the method returns
        // or suspends again.
        TraceSection.begin("MessageRemote@c2f6.getNewActionBarList$1");
        this.result = suspendResult;
        // The sign bit marks this as a resume, and the low bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        Object returned = this.historyFetcher.fetchNewActionBarList(null, this);
        TraceSection.end("MessageRemote@c2f6.getNewActionBarList$1");
        return returned;
    }
}
