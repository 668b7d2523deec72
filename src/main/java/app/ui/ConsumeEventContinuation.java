/*
 * Suspension state for SingleInboxMessageReceiveBuffer.consumeEvent, bound to one buffer through
 * this$0. Its public fields keep the method's locals while it waits, and invokeSuspend feeds the
 * resumed value back in.
 */
package app.ui;

@CoroutineDebugInfo(
        c = "com.bytedance.im.core.internal.receivebuffer.SingleInboxMessageReceiveBuffer",
        f = "SingleInboxMessageReceiveBuffer.kt",
        l = {
                1645, 233, 1655, 245, 1665, 262, 1675, 273
        },
        m = "consumeEvent"
)
public final class ConsumeEventContinuation extends SuspendContinuationImpl {

    public BufferEvent L$0;

    public BufferMutex L$1;

    public Object result;

    public int label;

    public final SingleInboxMessageReceiveBuffer this$0;

    public ConsumeEventContinuation(SingleInboxMessageReceiveBuffer buffer, CoroutineContinuation<? super ConsumeEventContinuation> completion) {
        super(completion);
        this.this$0 = buffer;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("SingleInboxMessageReceiveBuffer@ad98.consumeEvent$1");
        this.result = value;
        // With the sign bit set, the method treats this as a resume and uses the saved fields,
        // which is why null is passed for the event.
        this.label |= Integer.MIN_VALUE;
        value = this.this$0.consumeEvent(null, this);
        TraceLogger.end("SingleInboxMessageReceiveBuffer@ad98.consumeEvent$1");
        return value;
    }
}
