/*
 * Resumes a waiting continuation with resultText when compilation finishes, or with an empty
 * string on error. A shared BooleanHolder ensures only the first of these callbacks resumes it.
 * The caller supplies the holder, so anyone holding the same instance sees the completion mark.
 */
package app.ui;

public final class CompileContinuation implements CompileListener3 {
    public final BooleanHolder doneFlag;
    public final CancellableContinuation3<String> cancellable;
    public final String resultText;

    public float lastProgress;

    public CompileContinuation(
            BooleanHolder doneFlag,
            CancellableContinuationImpl3 cancellable,
            long startTime,
            String resultText) {
        this.doneFlag = doneFlag;
        this.cancellable = cancellable;
        this.resultText = resultText;
    }

    @Override
    public void onCompileProgress(float progress) {
        if (Math.abs(progress - lastProgress) > 0.1) {
            lastProgress = progress;
        }
    }

    @Override
    public void onCompileError(int p0, int p1, float p2, String p3) {
        // Check if already completed
        if (doneFlag.element) return;
        // The flag is set before resuming, so any later done or error callback returns early, even
        // one triggered from inside resumeWith.
        doneFlag.element = true;
        cancellable.resumeWith(Result2.constructor_impl(""));
    }

    @Override
    public void onCompileDone() {
        // Check if already completed
        if (doneFlag.element) return;
        doneFlag.element = true;
        System.currentTimeMillis();
        cancellable.resumeWith(Result2.constructor_impl(resultText));
    }
}
