/*
 * Suspension state for ComboGetMsgByUserUseCase.onPullMsgEndWithError, bound to one use case
 * through this$0, with a PullRequest and an int among its saved fields. invokeSuspend records the
 * resumed value and re-enters the method.
 */
package app.ui;

@CoroutineDebugInfo(
        c = "com.bytedance.im.core.internal.link.usecase.getmsgbyuser.combo.DefaultComboGetMsgByUserUseCase",
        f = "DefaultComboGetMsgByUserUseCase.kt",
        l = {496},
        m = "onPullMsgEndWithError"
)
public final class OnPullMsgEndWithErrorContinuation extends SuspendContinuationImpl {

    public int I$0;

    public PullRequest L$0;

    public Object result;

    public int label;

    public final ComboGetMsgByUserUseCase this$0;

    public OnPullMsgEndWithErrorContinuation(ComboGetMsgByUserUseCase useCase, CoroutineContinuation<? super OnPullMsgEndWithErrorContinuation> completion) {
        super(completion);
        this.this$0 = useCase;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("DefaultComboGetMsgByUserUseCase@23a3.onPullMsgEndWithError$1");
        this.result = value;
        // With the sign bit set, the 0 and null below are ignored and the saved fields are used
        // instead.
        this.label |= Integer.MIN_VALUE;
        value = this.this$0.onPullMsgEndWithError(0, null, this);
        TraceLogger.end("DefaultComboGetMsgByUserUseCase@23a3.onPullMsgEndWithError$1");
        return value;
    }
}
