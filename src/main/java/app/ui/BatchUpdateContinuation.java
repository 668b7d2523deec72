/*
 * Keeps the paused state of HistoryFetcher.batchUpdateMessage; invokeSuspend saves the resumed
 * value and calls that method again with this object.
 */
package app.ui;

/**
 * Resume-state holder for HistoryFetcher.batchUpdateMessage.
 */
@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote",
    f = "MessageRemote.kt",
    l = 395,
    m = "batchUpdateMessage")
public final class BatchUpdateContinuation extends ContinuationImpl2 {

    public final HistoryFetcher historyFetcher;

    public HistoryFetcher remoteHolder;
    /**
     * Set on every resume before the re-entry, so the method reads the newest delivered value.
     */
    public Object result;
    public int label;

    public BatchUpdateContinuation(HistoryFetcher historyFetcher, CoroutineContinuation<? super BatchUpdateContinuation> completion) {
        super(completion);
        this.historyFetcher = historyFetcher;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        // The trace section encloses only the re-entry, so the span covers the work done until it
        // returns or suspends again.
        TraceSection.begin("MessageRemote@c2f6.batchUpdateMessage$1");
        this.result = suspendResult;
        this.label |= Integer.MIN_VALUE;
        Object returned = this.historyFetcher.batchUpdateMessage(null, null, null, this);
        TraceSection.end("MessageRemote@c2f6.batchUpdateMessage$1");
        return returned;
    }
}
