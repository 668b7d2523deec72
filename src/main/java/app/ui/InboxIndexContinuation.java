/*
 * Keeps the paused state of HistoryFetcher.fetchInboxIndex; on resume, invokeSuspend saves the
 * value and re-enters that method with this object as its only argument.
 */
package app.ui;

/**
 * Resume-state holder for HistoryFetcher.fetchInboxIndex.
 */
@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote",
    f = "MessageRemote.kt",
    l = 127,
    m = "fetchTakoCursor")
public final class InboxIndexContinuation extends ContinuationImpl2 {

    public final HistoryFetcher historyFetcher;

    public HistoryFetcher remoteHolder;
    /**
     * Receives what the awaited call delivered, before the re-entry happens.
     */
    public Object result;
    public int label;

    public InboxIndexContinuation(HistoryFetcher historyFetcher, CoroutineContinuation<? super InboxIndexContinuation> completion) {
        super(completion);
        this.historyFetcher = historyFetcher;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        TraceSection.begin("MessageRemote@c2f6.fetchTakoCursor$1");
        this.result = suspendResult;
        // The sign bit is the resume marker of the usual Kotlin coroutine scheme, and the low bits
        // stay as they were.
        this.label |= Integer.MIN_VALUE;
        Object returned = this.historyFetcher.fetchInboxIndex(this);
        TraceSection.end("MessageRemote@c2f6.fetchTakoCursor$1");
        return returned;
    }
}
