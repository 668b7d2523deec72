/*
 * Continuation state for the suspending executeReceivingCompletenessCheck. When resumed, it stores
 * the incoming result, sets a flag bit on label and calls that method again with placeholder
 * arguments and itself as the continuation. Unless the call suspends again, the value it returns
 * is boxed as Result2.
 */
package app.ui;

@CoroutineMetadata(className = "com.bytedance.im.core.repair.completeness.commandmessage.StatusMessageCompletenessUseCase", fileName = "StatusMessageCompletenessUseCase.kt", lines = {189}, methodName = "executeReceivingCompletenessCheck-hUnOzRk")
public final class ReceivingCompletenessContinuation extends SuspendContinuationImpl {
    public Object savedState;
    public int label;
    public Object result;
    public final StatusCompletenessUseCase this$0;

    public ReceivingCompletenessContinuation(StatusCompletenessUseCase statusCompletenessUseCase, CoroutineContinuation<? super ReceivingCompletenessContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = statusCompletenessUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StatusMessageCompletenessUseCase@b25f.executeReceivingCompletenessCheck$1");
        this.result = obj;
        // Sets the sign bit of label, the usual Kotlin marker that the call below is resuming this
        // continuation rather than starting a new one.
        this.label |= Integer.MIN_VALUE;
        obj = this.this$0.executeReceivingCompletenessCheck(0L, 0L, null, 0, null, this);
        // If the call suspends again, the suspension marker is passed back unboxed so the caller
        // also suspends.
        if (obj == SuspendIntrinsics.getCoroutineSuspended()) {
            TraceLogger.end("StatusMessageCompletenessUseCase@b25f.executeReceivingCompletenessCheck$1");
            return obj;
        }
        obj = Result2.box_impl(obj);
        TraceLogger.end("StatusMessageCompletenessUseCase@b25f.executeReceivingCompletenessCheck$1");
        return obj;
    }
}
