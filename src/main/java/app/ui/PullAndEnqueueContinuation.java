/*
 * Suspension state for ComboGetMsgByUserUseCase.pullAndEnqueue, bound to one use case through
 * this$0. Saved fields include a PullEnqueueState, a ComboPullPage, a boolean and a long, all kept
 * across each suspension. invokeSuspend stores the resumed value in result and re-enters the
 * method.
 */
package app.ui;

@CoroutineDebugInfo(
        c = "com.bytedance.im.core.internal.link.usecase.getmsgbyuser.combo.DefaultComboGetMsgByUserUseCase",
        f = "DefaultComboGetMsgByUserUseCase.kt",
        l = {
                116, 126, 132, 141
        },
        m = "pullAndEnqueue"
)
public final class PullAndEnqueueContinuation extends SuspendContinuationImpl {

    public PullEnqueueState L$0;

    public Object L$1;

    public Object L$2;

    public Object L$3;

    public ComboPullPage L$4;

    public boolean Z$0;

    public long J$0;

    public Object result;

    public int label;

    public final ComboGetMsgByUserUseCase this$0;

    public PullAndEnqueueContinuation(ComboGetMsgByUserUseCase useCase, CoroutineContinuation<? super PullAndEnqueueContinuation> completion) {
        super(completion);
        this.this$0 = useCase;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("DefaultComboGetMsgByUserUseCase@23a3.pullAndEnqueue$1");
        this.result = value;
        // Once marked as a resume by the sign bit, the method ignores the four null arguments and
        // restores its state from these fields.
        this.label |= Integer.MIN_VALUE;
        value = this.this$0.pullAndEnqueue(null, null, null, null, this);
        TraceLogger.end("DefaultComboGetMsgByUserUseCase@23a3.pullAndEnqueue$1");
        return value;
    }
}
