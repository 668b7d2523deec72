/*
 * Keeps the paused state of HistoryFetcher.fetchLemon8Awemes, and invokeSuspend records the
 * resumed value and calls that method again with this object.
 */
package app.ui;

/**
 * Resume-state holder for HistoryFetcher.fetchLemon8Awemes.
 */
@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote",
    f = "MessageRemote.kt",
    l = 190,
    m = "fetchLemon8Aweme")
public final class Lemon8AwemeContinuation extends ContinuationImpl2 {

    public final HistoryFetcher historyFetcher;

    public HistoryFetcher remoteHolder;
    /**
     * Overwritten on every resume before the fetcher is re-entered.
     */
    public Object result;
    public int label;

    public Lemon8AwemeContinuation(HistoryFetcher historyFetcher, CoroutineContinuation<? super Lemon8AwemeContinuation> completion) {
        super(completion);
        this.historyFetcher = historyFetcher;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        TraceSection.begin("MessageRemote@c2f6.fetchLemon8Aweme$1");
        this.result = suspendResult;
        // OR-ing with Integer.MIN_VALUE keeps the low bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // The re-entry passes 0L, null and this object. Its return value goes straight back to the
        // caller.
        Object returned = this.historyFetcher.fetchLemon8Awemes(0L, null, this);
        TraceSection.end("MessageRemote@c2f6.fetchLemon8Aweme$1");
        return returned;
    }
}
