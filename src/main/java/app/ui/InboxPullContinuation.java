/*
 * Keeps the paused state of HistoryFetcher.pullInboxMessages. On resume, the delivered value goes
 * into the value field, not a result field. invokeSuspend then flags the label and re-enters the
 * method with this object.
 */
package app.ui;

/**
 * Resume-state holder for HistoryFetcher.pullInboxMessages.
 */
@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote",
    f = "MessageRemote.kt",
    l = {296, 298},
    m = "fetchNewMessage")
public final class InboxPullContinuation extends ContinuationImpl2 {

    public final HistoryFetcher historyFetcher;

    // An untyped slot that lasts across suspension. Nothing in this class writes it.
    public Object remote;

    public HistoryFetcher remoteHolder;
    // Holds the resumed value. In this class it takes the place of a result field.
    public Object value;
    public int label;

    public InboxPullContinuation(HistoryFetcher historyFetcher, CoroutineContinuation<? super InboxPullContinuation> completion) {
        super(completion);
        this.historyFetcher = historyFetcher;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        TraceSection.begin("MessageRemote@c2f6.fetchNewMessage$1");
        this.value = suspendResult;
        // Label 1 becomes 0x80000001. Only the sign bit is set.
        this.label |= Integer.MIN_VALUE;
        Object returned = this.historyFetcher.pullInboxMessages(0L, null, 0, this);
        TraceSection.end("MessageRemote@c2f6.fetchNewMessage$1");
        return returned;
    }
}
