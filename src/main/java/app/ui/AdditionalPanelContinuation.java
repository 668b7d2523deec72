/*
 * Holds the paused state of HistoryFetcher.fetchAdditionalPanelList: on resume, invokeSuspend
 * stores the delivered value, flags the label and calls that method again with this object so it
 * continues where it stopped.
 */
package app.ui;

/**
 * Resume-state holder for HistoryFetcher.fetchAdditionalPanelList.
 */
@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote",
    f = "MessageRemote.kt",
    l = 214,
    m = "getAdditionalPanelList")
public final class AdditionalPanelContinuation extends ContinuationImpl2 {

    public final HistoryFetcher historyFetcher;

    public HistoryFetcher remoteHolder;
    /**
     * Receives the value or failure that the awaited call delivered on the latest resume.
     */
    public Object result;
    public int label;

    public AdditionalPanelContinuation(HistoryFetcher historyFetcher, CoroutineContinuation<? super AdditionalPanelContinuation> completion) {
        super(completion);
        this.historyFetcher = historyFetcher;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        TraceSection.begin("MessageRemote@c2f6.getAdditionalPanelList$1");
        this.result = suspendResult;
        // Sets only the sign bit, so label 1 becomes 0x80000001 and the resume point in the low
        // bits stays intact.
        this.label |= Integer.MIN_VALUE;
        Object returned = this.historyFetcher.fetchAdditionalPanelList(null, this);
        TraceSection.end("MessageRemote@c2f6.getAdditionalPanelList$1");
        return returned;
    }
}
