/*
 * Keeps the paused state of HistoryFetcher.buildConversationPayload. Besides the value and label,
 * it has typed slots (a chunk request, an entry document and a pending object) that persist on
 * this object between resumes. invokeSuspend writes only the value and the label before it
 * re-enters the method with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.EntryDoc;

import unnamed.MessageActionImpl;

/**
 * Resume-state holder for HistoryFetcher.buildConversationPayload.
 */
@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote",
    f = "MessageRemote.kt",
    l = {404, 422},
    m = "getTakoOpChunkRequest")
public final class ConversationPayloadContinuation extends ContinuationImpl2 {

    public final HistoryFetcher historyFetcher;

    // Kept between resumes. Nothing in this class writes it.
    public MessageActionImpl chunkRequest;

    public EntryDoc entryDoc;

    // An untyped slot that lasts across suspension. invokeSuspend does not set it.
    public Object pending;
    public Object result;
    public int label;

    public ConversationPayloadContinuation(HistoryFetcher historyFetcher, CoroutineContinuation<? super ConversationPayloadContinuation> completion) {
        super(completion);
        this.historyFetcher = historyFetcher;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        TraceSection.begin("MessageRemote@c2f6.getTakoOpChunkRequest$1");
        this.result = suspendResult;
        // Sets the high bit so that, for example, label 1 reads 0x80000001 and the stored state
        // index stays intact.
        this.label |= Integer.MIN_VALUE;
        Object returned = this.historyFetcher.buildConversationPayload(null, this);
        TraceSection.end("MessageRemote@c2f6.getTakoOpChunkRequest$1");
        return returned;
    }
}
