/*
 * Turns compile listener callbacks into a single continuation resume: an error resumes with an
 * empty string, completion resumes with the output file path, and progress is ignored. Each resume
 * runs only when owner.tryTransition(false, true) succeeds, so the shared gate decides whether a
 * callback may resume at all.
 */
package app.ui;

public final class CompileResultCallback3 implements CompileListener3 {
    public final PreconnectGate owner;
    public final Continuation<String> continuation;
    /**
     * Path handed back to the waiting caller when compilation completes.
     */
    public final String safeMediaFile;

    public CompileResultCallback3(PreconnectGate owner, ResumableContinuation continuation, String safeMediaFile) {
        this.owner = owner;
        this.continuation = continuation;
        this.safeMediaFile = safeMediaFile;
    }

    @Override
    public void onCompileProgress(float progress) {
    }

    @Override
    public void onCompileError(int errorCode, int errorStage, float progress, String msg) {
        if (this.owner.tryTransition(false, true)) {
            // A failure resumes with an empty string rather than with an exception, so callers
            // must treat an empty result as an error.
            String emptyResult = "";
            Result2.constructor_impl(emptyResult);
            this.continuation.resumeWith(emptyResult);
        }
    }

    @Override
    public void onCompileDone() {
        if (this.owner.tryTransition(false, true)) {
            Object result = this.safeMediaFile;
            Result2.constructor_impl(result);
            this.continuation.resumeWith(result);
        }
    }
}
