/*
 * Keeps the paused state of HistoryFetcher.fetchConversation; invokeSuspend saves the resumed
 * value and calls the method again with this object.
 */
package app.ui;

/**
 * Resume-state holder for HistoryFetcher.fetchConversation.
 */
@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote",
    f = "MessageRemote.kt",
    l = 100,
    m = "fetchConversation")
public final class FetchConversationContinuation extends ContinuationImpl2 {

    public final HistoryFetcher historyFetcher;

    public HistoryFetcher remoteHolder;
    /**
     * The latest value from the awaited call. It is written before each re-entry.
     */
    public Object result;
    public int label;

    public FetchConversationContinuation(HistoryFetcher historyFetcher, CoroutineContinuation<? super FetchConversationContinuation> completion) {
        super(completion);
        this.historyFetcher = historyFetcher;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        TraceSection.begin("MessageRemote@c2f6.fetchConversation$1");
        this.result = suspendResult;
        // With label 0, the result is Integer.MIN_VALUE. Only the sign bit is added.
        this.label |= Integer.MIN_VALUE;
        // The re-entry passes 0, 0L and this object. The returned value goes straight back to the
        // caller.
        Object returned = this.historyFetcher.fetchConversation(0, 0L, this);
        TraceSection.end("MessageRemote@c2f6.fetchConversation$1");
        return returned;
    }
}
