/*
 * Turns a numeric done callback into a coroutine result. Code 0 resumes the held continuation with
 * NLEError.SUCCESS, and any other code, for example -1, resumes it with NLEError.FAILED.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEError;

public final class ReverseCompletionCallback implements DoneListener {
    public final CoroutineContinuation<NLEError> continuation;

    public ReverseCompletionCallback(CancellableCoroutineContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onDone(int i) {
        if (i == 0) {
            CoroutineContinuation<NLEError> successContinuation = this.continuation;
            CoroutineResult.constructor_impl(NLEError.SUCCESS);
            // The continuation is resumed with the enum value itself.
            successContinuation.resumeWith(NLEError.SUCCESS);
            return;
        }
        CoroutineContinuation<NLEError> failureContinuation = this.continuation;
        CoroutineResult.constructor_impl(NLEError.FAILED);
        failureContinuation.resumeWith(NLEError.FAILED);
    }
}
