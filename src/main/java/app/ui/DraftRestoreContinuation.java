/*
 * Continuation for the suspending draft restore. Its fields keep opt, the last result and two step
 * values between suspensions, and resuming re-enters DraftRestoreUtils.restoreDraft with this same
 * object.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tools.draft.operate.DraftRestoreOpt", f = "DraftRestoreOp.kt", l = {102, 104, 115}, m = "restore")
public final class DraftRestoreContinuation extends SuspendContinuationImpl {

    public DraftRestoreParams opt;
    public int label;
    public Object result;
    public Object stepA;
    public Object stepB;

    public DraftRestoreContinuation(Continuation<? super DraftRestoreContinuation> completion) {
        super((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftRestoreOpt@9316.restore$2");
        this.result = obj;
        // ORing in the sign bit leaves the low bits alone, so a label of 1 becomes 0x80000001 and
        // the stored resume point survives.
        this.label |= Integer.MIN_VALUE;
        Object result = DraftRestoreUtils.restoreDraft(null, this);
        TraceLogger.end("DraftRestoreOpt@9316.restore$2");
        return result;
    }
}
