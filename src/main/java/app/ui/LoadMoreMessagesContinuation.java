/*
 * Keeps the paused state of HistoryFetcher.loadMoreMessages; invokeSuspend stores the delivered
 * value, flags the label and re-enters that method with this object.
 */
package app.ui;

/**
 * Resume-state holder for HistoryFetcher.loadMoreMessages.
 */
@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote",
    f = "MessageRemote.kt",
    l = 308,
    m = "fetchHistoryMessage")
public final class LoadMoreMessagesContinuation extends ContinuationImpl2 {

    public final HistoryFetcher historyFetcher;

    public HistoryFetcher remoteHolder;
    /**
     * The value from the awaited step, written just before the re-entry reads it.
     */
    public Object result;
    public int label;

    public LoadMoreMessagesContinuation(HistoryFetcher historyFetcher, CoroutineContinuation<? super LoadMoreMessagesContinuation> completion) {
        super(completion);
        this.historyFetcher = historyFetcher;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        TraceSection.begin("MessageRemote@c2f6.fetchHistoryMessage$1");
        this.result = suspendResult;
        // In the standard Kotlin coroutine scheme, the sign bit tells the method it is resuming.
        // Label 0 becomes Integer.MIN_VALUE here.
        this.label |= Integer.MIN_VALUE;
        // The return value is handed back unchanged.
        Object returned = this.historyFetcher.loadMoreMessages(0L, 0, null, null, this);
        TraceSection.end("MessageRemote@c2f6.fetchHistoryMessage$1");
        return returned;
    }
}
