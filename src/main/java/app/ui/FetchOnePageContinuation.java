/*
 * Suspension state for ComboGetMsgByUserUseCase.fetchOnePageResponse, bound to one use case
 * through this$0, whose public fields keep the method's locals across suspension. invokeSuspend
 * re-enters the method, passing itself as the second argument. It returns either the suspension
 * marker or the finished result boxed as Result2.
 */
package app.ui;

@CoroutineDebugInfo(
        c = "com.bytedance.im.core.internal.link.usecase.getmsgbyuser.combo.DefaultComboGetMsgByUserUseCase",
        f = "DefaultComboGetMsgByUserUseCase.kt",
        l = {
                328, 343, 397
        },
        m = "fetchOnePageResponse-BWLJW6A"
)
public final class FetchOnePageContinuation extends SuspendContinuationImpl {

    public Object L$0;

    public Object L$1;

    public Object L$2;

    public Object L$3;

    public Object L$4;

    public Object L$5;

    public long J$0;

    public Object result;

    public int label;

    public final ComboGetMsgByUserUseCase this$0;

    public FetchOnePageContinuation(ComboGetMsgByUserUseCase useCase, CoroutineContinuation<? super FetchOnePageContinuation> completion) {
        super(completion);
        this.this$0 = useCase;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("DefaultComboGetMsgByUserUseCase@23a3.fetchOnePageResponse$1");
        this.result = value;
        // The sign bit marks a resume, so the nulls in the call are ignored in favour of the saved
        // fields.
        this.label |= Integer.MIN_VALUE;
        value = this.this$0.fetchOnePageResponse(null, this, null, null);
        if (value == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            Object suspended = value;

            TraceLogger.end("DefaultComboGetMsgByUserUseCase@23a3.fetchOnePageResponse$1");
            return suspended;
        } else {
            // Only a finished value is boxed; boxing the suspension marker would hide that the
            // call is still pending.
            Result2 boxed = Result2.box_impl(value);
            TraceLogger.end("DefaultComboGetMsgByUserUseCase@23a3.fetchOnePageResponse$1");
            return boxed;
        }
    }
}
