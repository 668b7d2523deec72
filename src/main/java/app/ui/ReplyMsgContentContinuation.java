/*
 * Holds the state of PushAggregator.getReplyMsgContent while it is suspended. L$0 keeps a chat
 * message and L$1 another local, result receives the resumed value, and invokeSuspend stores that
 * value and re-enters getReplyMsgContent with this continuation.
 */
package app.ui;

/* compiled from: IMAlveVexContentProvider.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.push.impl.alvevex.workflow.IMAlveVexContentProvider", f = "IMAlveVexContentProvider.kt", l = {597}, m = "getReplyMsgContent")
public final class ReplyMsgContentContinuation extends SuspendContinuationImpl {
    public ChatMessage4 L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final PushAggregator this$0;

    public ReplyMsgContentContinuation(PushAggregator pushAggregator, Continuation<? super ReplyMsgContentContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = pushAggregator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMAlveVexContentProvider@5f7d.getReplyMsgContent$1");
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption of this continuation rather
        // than a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object replyMsgContent = this.this$0.getReplyMsgContent(null, null, this);
        TraceLogger.end("IMAlveVexContentProvider@5f7d.getReplyMsgContent$1");
        return replyMsgContent;
    }
}
