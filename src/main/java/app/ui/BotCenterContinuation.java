/*
 * Keeps the paused state of HistoryFetcher.fetchBotCenter, and on resume invokeSuspend re-enters
 * that method with this object.
 */
package app.ui;

/**
 * Resume-state holder for HistoryFetcher.fetchBotCenter.
 */
@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote",
    f = "MessageRemote.kt",
    l = 704,
    m = "fetchBotCenter")
public final class BotCenterContinuation extends ContinuationImpl2 {

    /**
     * Set once in the constructor; it identifies the fetcher to call back into.
     */
    public final HistoryFetcher historyFetcher;

    public HistoryFetcher remoteHolder;
    public Object result;
    public int label;

    public BotCenterContinuation(HistoryFetcher historyFetcher, CoroutineContinuation<? super BotCenterContinuation> completion) {
        super(completion);
        this.historyFetcher = historyFetcher;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        TraceSection.begin("MessageRemote@c2f6.fetchBotCenter$1");
        this.result = suspendResult;
        // Flags the resume with the sign bit, so label 0 becomes Integer.MIN_VALUE while the low
        // bits stay 0.
        this.label |= Integer.MIN_VALUE;
        // The result of the re-entered call goes back to the caller unchanged.
        Object returned = this.historyFetcher.fetchBotCenter(null, this);
        TraceSection.end("MessageRemote@c2f6.fetchBotCenter$1");
        return returned;
    }
}
