/*
 * Bridges compile callbacks to a caller suspended on a string. Completion resumes with resultText
 * and an error resumes with an empty string. Each resume happens only while the continuation is
 * still active.
 */
package app.ui;

public final class CompileCancellableContinuation implements CompileListener3 {
    public final CancellableContinuation3<String> continuation;
    public final String resultText;
    public float lastProgress;

    public CompileCancellableContinuation(CancellableContinuationImpl3 continuation, long startTime, String resultText) {
        this.continuation = continuation;
        this.resultText = resultText;
    }

    @Override
    public void onCompileDone() {
        if (continuation.isActive()) {
            System.currentTimeMillis();
            continuation.resumeWith(Result2.constructor_impl(resultText));
        }
    }

    @Override
    public void onCompileError(int p0, int p1, float p2, String p3) {
        if (continuation.isActive()) {
            continuation.resumeWith(Result2.constructor_impl(""));
        }
    }

    @Override
    public void onCompileProgress(float progress) {
        // Progress is recorded only when it moves more than 0.1 from the last recorded value:
        // starting from 0.0, a report of 0.05 is ignored and 0.15 is kept.
        if (Math.abs(progress - lastProgress) > 0.1) {
            lastProgress = progress;
        }
    }
}
