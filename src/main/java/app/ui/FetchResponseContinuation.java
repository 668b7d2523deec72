/*
 * Suspension state for ComboGetMsgByUserUseCase.fetchResponse, bound to one use case through
 * this$0, with a Function1 among its saved fields. invokeSuspend re-enters fetchResponse with
 * itself as the second argument. It returns the suspension marker as it is, or a finished value
 * boxed as Result2.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@CoroutineDebugInfo(
        c = "com.bytedance.im.core.internal.link.usecase.getmsgbyuser.combo.DefaultComboGetMsgByUserUseCase",
        f = "DefaultComboGetMsgByUserUseCase.kt",
        l = {451},
        m = "fetchResponse-0E7RQCE"
)
public final class FetchResponseContinuation extends SuspendContinuationImpl {

    public Object L$0;

    public Function1 L$1;

    public Object result;

    public int label;

    public final ComboGetMsgByUserUseCase this$0;

    public FetchResponseContinuation(ComboGetMsgByUserUseCase useCase, CoroutineContinuation<? super FetchResponseContinuation> completion) {
        super(completion);
        this.this$0 = useCase;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("DefaultComboGetMsgByUserUseCase@23a3.fetchResponse$1");
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        value = this.this$0.fetchResponse(null, this, null);
        // An identity check against the suspension marker separates a pending call from a finished
        // one; both paths close the trace before returning.
        if (value == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            Object suspended = value;

            TraceLogger.end("DefaultComboGetMsgByUserUseCase@23a3.fetchResponse$1");
            return suspended;
        } else {
            Result2 boxed = Result2.box_impl(value);
            TraceLogger.end("DefaultComboGetMsgByUserUseCase@23a3.fetchResponse$1");
            return boxed;
        }
    }
}
