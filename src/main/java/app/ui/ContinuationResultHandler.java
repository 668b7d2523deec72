/*
 * Resumes a CancellableContinuation4 from a single-argument result callback. Kind 0 resumes with
 * the result as a value, kind 1 casts the result to Throwable and resumes with a ResultFailure
 * wrapping it, and any other kind does nothing.
 */
package app.ui;

public class ContinuationResultHandler implements ResultCallback61 {
    // 0 resumes with the value, 1 resumes with the value as a failure.
    public final int kind;
    public Object target;

    public ContinuationResultHandler(CancellableContinuation2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The isCompleted check turns a result that arrives after the continuation has finished into a
     * no-op, so it is not resumed again.
     */
    public static final void resumeWithValue(ContinuationResultHandler handler, Object t) {
        CancellableContinuation4 continuation = (CancellableContinuation4) handler.target;
        if (continuation.isCompleted()) {
            return;
        }
        ContinuationHandle continuation2 = continuation;
        Result2.constructor_impl(t);
        continuation2.resumeWith(t);
    }

    public static final void resumeWithError(ContinuationResultHandler handler, Object error) {
        // Kind 1 requires the result to be a Throwable; anything else throws ClassCastException
        // before the completion check runs.
        Throwable throwable = (Throwable) error;
        CancellableContinuation4 continuation = (CancellableContinuation4) handler.target;
        if (continuation.isCompleted()) {
            return;
        }
        ContinuationHandle continuation2 = continuation;
        ResultFailure failure = new ResultFailure(throwable);
        Result2.constructor_impl(failure);
        continuation2.resumeWith(failure);
    }

    @Override
    public final void onResult(Object result) {
        switch (kind) {
            case 0:
                resumeWithValue(this, result);
                return;
            case 1:
                resumeWithError(this, result);
                return;
            default:
                return;
        }
    }
}
