/*
 * Keeps the paused state of HistoryFetcher.markMessageRead, and invokeSuspend resumes it by
 * recording the value and calling that method again with this object.
 */
package app.ui;

/**
 * Resume-state holder for HistoryFetcher.markMessageRead.
 */
@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote",
    f = "MessageRemote.kt",
    l = 328,
    m = "messageRead")
public final class MessageReadContinuation extends ContinuationImpl2 {

    public final HistoryFetcher historyFetcher;

    public HistoryFetcher remoteHolder;
    /**
     * Set on each resume to the value or failure the awaited call delivered.
     */
    public Object result;
    public int label;

    public MessageReadContinuation(HistoryFetcher historyFetcher, CoroutineContinuation<? super MessageReadContinuation> completion) {
        super(completion);
        this.historyFetcher = historyFetcher;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        TraceSection.begin("MessageRemote@c2f6.messageRead$1");
        this.result = suspendResult;
        // Only the sign bit changes, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // This object is the last of the seven arguments.
        Object returned = this.historyFetcher.markMessageRead(null, null, 0L, null, null, null, this);
        TraceSection.end("MessageRemote@c2f6.messageRead$1");
        return returned;
    }
}
