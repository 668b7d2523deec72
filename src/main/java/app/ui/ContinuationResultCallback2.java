/*
 * Resumes a CancellableContinuation3 from TaskCallback2 results. onSuccess resumes with the raw
 * result, and onError wraps the PitayaException in a ResultFailure before resuming.
 */
package app.ui;

/** 以回调结果恢复挂起的协程。 */
public final class ContinuationResultCallback2 implements TaskCallback2 {
    public final CancellableContinuation3<Object> continuation;

    public ContinuationResultCallback2(CancellableContinuation3Impl continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onSuccess(Object result) {
        // The value returned by constructor_impl is not kept; resumeWith receives the result
        // object itself.
        Result2.constructor_impl(result);
        this.continuation.resumeWith(result);
    }

    @Override
    public void onError(PitayaException error) {
        ResultFailure failure = new ResultFailure(error);
        Result2.constructor_impl(failure);
        this.continuation.resumeWith(failure);
    }
}
