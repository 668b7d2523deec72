/*
 * Suspension state used when SingleInboxMessageReceiveBuffer.processWsNotify suspends, bound to
 * one buffer through this$0. Eight object slots and a long keep the method's locals, and
 * invokeSuspend stores the resumed value in body and re-enters processWsNotify.
 */
package app.ui;

@CoroutineDebugInfo(
        c = "com.bytedance.im.core.internal.receivebuffer.SingleInboxMessageReceiveBuffer",
        f = "SingleInboxMessageReceiveBuffer.kt",
        l = {
                1019, 1645, 1111, 1188
        },
        m = "processNewMsgNotify"
)
public final class ProcessNewMsgNotifyContinuation extends SuspendContinuationImpl {

    public Object L$0;

    public Object L$1;

    public Object L$2;

    public Object L$3;

    public Object L$4;

    public Object L$5;

    public Object L$6;

    public Object L$7;

    public long J$0;

    public Object body;

    public int label;

    public final SingleInboxMessageReceiveBuffer this$0;

    public ProcessNewMsgNotifyContinuation(SingleInboxMessageReceiveBuffer buffer, CoroutineContinuation<? super ProcessNewMsgNotifyContinuation> completion) {
        super(completion);
        this.this$0 = buffer;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("SingleInboxMessageReceiveBuffer@ad98.processNewMsgNotify$1");
        this.body = value;
        // Setting the sign bit marks a resume, so both null arguments are ignored and the saved
        // fields supply the real state.
        this.label |= Integer.MIN_VALUE;
        value = this.this$0.processWsNotify(null, null, this);
        TraceLogger.end("SingleInboxMessageReceiveBuffer@ad98.processNewMsgNotify$1");
        return value;
    }
}
