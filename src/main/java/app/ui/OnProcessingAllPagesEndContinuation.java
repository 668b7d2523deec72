/*
 * Suspension state for SingleInboxMessageReceiveBuffer.onProcessingAllPagesEnd, bound to one
 * buffer through this$0. An int field and two object fields keep its locals while it is suspended,
 * and invokeSuspend saves the resumed value in result and calls the method again.
 */
package app.ui;

@CoroutineDebugInfo(
        c = "com.bytedance.im.core.internal.receivebuffer.SingleInboxMessageReceiveBuffer",
        f = "SingleInboxMessageReceiveBuffer.kt",
        l = {
                893, 1645
        },
        m = "onProcessingAllPagesEnd"
)
public final class OnProcessingAllPagesEndContinuation extends SuspendContinuationImpl {

    public int I$0;

    public Object L$0;

    public Object L$1;

    public Object result;

    public int label;

    public final SingleInboxMessageReceiveBuffer this$0;

    public OnProcessingAllPagesEndContinuation(SingleInboxMessageReceiveBuffer buffer, CoroutineContinuation<? super OnProcessingAllPagesEndContinuation> completion) {
        super(completion);
        this.this$0 = buffer;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("SingleInboxMessageReceiveBuffer@ad98.onProcessingAllPagesEnd$1");
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        // On a resume the method restores its state from this object, so the 0, null, null and
        // false passed here are not read.
        value = this.this$0.onProcessingAllPagesEnd(0, null, null, false, this);
        TraceLogger.end("SingleInboxMessageReceiveBuffer@ad98.onProcessingAllPagesEnd$1");
        return value;
    }
}
