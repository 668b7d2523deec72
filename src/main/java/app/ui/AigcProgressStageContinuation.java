/*
 * Holds the state for a suspending call to ProgressAnimator.animate. invokeSuspend records the
 * value it was resumed with, sets the top bit of label, and calls animate again with itself as the
 * continuation. It returns whatever animate returns, inside begin/end tracing.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.aigc.usecase.AIGCProgressCalculationUseCase", f = "AIGCProgressCalculationUseCase.kt", l = 127, m = "runProgressStage")
public final class AigcProgressStageContinuation extends SuspendContinuationImpl {
    public Object result;

    public final ProgressAnimator animator;

    /**
     * Both this flag bit and the low bits are read and written by the suspending code this object
     * belongs to.
     */
    public int label;
    public long savedLong;
    public int savedInt;
    public int savedSecondInt;

    public AigcProgressStageContinuation(ProgressAnimator progressAnimator, Continuation<? super AigcProgressStageContinuation> continuation) {
        super((Continuation) continuation);
        this.animator = progressAnimator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGCProgressCalculationUseCase@cc45.runProgressStage$1");
        // Kept so the resumed call can read the delivered value or failure from this object.
        this.result = obj;
        // Integer.MIN_VALUE sets only the sign bit, leaving the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        // Passing this as the continuation ties the call to the saved state; the returned value,
        // including a suspension marker, goes straight back to the caller.
        Object value = this.animator.animate(0, 0, 0L, this);
        TraceLogger.end("AIGCProgressCalculationUseCase@cc45.runProgressStage$1");
        return value;
    }
}
