/*
 * Suspension state for SingleInboxMessageReceiveBuffer.handleMessageBody, bound to one buffer
 * through this$0. Fields typed MessageBody, ReceiveAggregateCollector and InboxCursorState, plus
 * untyped slots, keep the method's locals while it is suspended. invokeSuspend stores the resumed
 * value in subject and calls the method again.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageBody;

@CoroutineDebugInfo(
        c = "com.bytedance.im.core.internal.receivebuffer.SingleInboxMessageReceiveBuffer",
        f = "SingleInboxMessageReceiveBuffer.kt",
        l = {
                792
        },
        m = "handleMessageBody"
)
public final class HandleMessageBodyContinuation extends SuspendContinuationImpl {

    public MessageBody L$0;

    public ReceiveAggregateCollector L$1;

    public InboxCursorState L$2;

    public Object L$3;

    public Object L$4;

    public Object L$5;

    public Object L$6;

    public Object L$7;

    public Object subject;

    public int label;

    public final SingleInboxMessageReceiveBuffer this$0;

    public HandleMessageBodyContinuation(SingleInboxMessageReceiveBuffer buffer, CoroutineContinuation<? super HandleMessageBodyContinuation> completion) {
        super(completion);
        this.this$0 = buffer;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("SingleInboxMessageReceiveBuffer@ad98.handleMessageBody$1");
        // The resumed value must be stored before the call, since handleMessageBody reads it from
        // this object instead of from an argument.
        this.subject = value;
        // The sign bit marks a resume, so handleMessageBody reads its state from this
        // object and the null arguments are placeholders.
        this.label |= Integer.MIN_VALUE;
        value = this.this$0.handleMessageBody(null, null, null, null, null, null, null, null, this);
        TraceLogger.end("SingleInboxMessageReceiveBuffer@ad98.handleMessageBody$1");
        return value;
    }
}
