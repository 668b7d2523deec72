/*
 * Resumes a suspended caller with the outcome of a request callback, either as a pair of response
 * text and status or as a failure that carries a RequestException.
 */
package app.ui;

import kotlin.Pair;

public final class ResumableResultCallbackAlt implements ResultCallback {

    public final boolean resumeOnError;
    public final ResumableContinuation<Pair<String, Integer>> continuation;

    public ResumableResultCallbackAlt(ResumableContinuationImpl continuation, boolean resumeOnError) {
        this.resumeOnError = resumeOnError;
        this.continuation = continuation;
    }

    @Override
    public final void onResult(int status, String message, String response) {
        // When resumeOnError is false, every status, nonzero ones included, resumes with the pair;
        // when it is true, only status 0 does. For example, status 5 with resumeOnError true fails
        // with error code 5 and the message.
        if (!resumeOnError || status == 0) {
            SuspendContinuation continuation = this.continuation;
            Integer num = status;
            Pair<String, Integer> pair = new Pair<>(response, num);
            ResultValue.constructor_impl(pair);
            continuation.resumeWith(pair);
            return;
        }
        SuspendContinuation errorContinuation = this.continuation;
        RequestException exception = new RequestException(status, message);
        ResultFailure failure = new ResultFailure(exception);
        ResultValue.constructor_impl(failure);
        errorContinuation.resumeWith(failure);
    }
}
