/*
 * Keeps the paused state of HistoryFetcher.batchDeleteMessages, and invokeSuspend records the
 * resumed value and re-enters that method with this object.
 */
package app.ui;

/**
 * Resume-state holder for HistoryFetcher.batchDeleteMessages.
 */
@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote",
    f = "MessageRemote.kt",
    l = 368,
    m = "batchDelete")
public final class BatchDeleteContinuation extends ContinuationImpl2 {

    public final HistoryFetcher remote;

    /**
     * This field is not read or written anywhere in this class.
     */
    public boolean flag;

    public HistoryFetcher remoteHolder;
    public Object result;
    public int label;

    public BatchDeleteContinuation(HistoryFetcher remote, CoroutineContinuation<? super BatchDeleteContinuation> completion) {
        super(completion);
        this.remote = remote;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        TraceSection.begin("MessageRemote@c2f6.batchDelete$1");
        this.result = suspendResult;
        // OR-ing with Integer.MIN_VALUE turns label 2 into 0x80000002 and leaves the low bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        // In the re-entry call, this object goes in the fifth position and false in the sixth.
        Object returned = this.remote.batchDeleteMessages(null, null, null, null, this, false);
        TraceSection.end("MessageRemote@c2f6.batchDelete$1");
        return returned;
    }
}
