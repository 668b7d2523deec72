/*
 * Maps the outcome of a data source to a callback: success calls onSuccess, cancellation reports
 * "cancel", and failure reports the error message. Intermediate results are ignored.
 */
package app.ui;

public final class FetchResultListener2 implements DataSubscriber<Object> {
    public final SearchCallback4 callback;

    @Override
    public void onNewResult(FetchTask xo) {
    }

    @Override
    public void onCancellation(FetchTask xo) {
        callback.onError("cancel");
    }

    public FetchResultListener2(ResultReporter callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(TaskResult3<Object> xs) {
        callback.onSuccess();
    }

    @Override
    public void onFailure(TaskResult3<Object> xs) {
        SearchCallback4 searchCallback = callback;
        Throwable error;
        String output;
        // A null result, a null error or a null message each falls back to " failure", with its
        // leading space. A non-null result must be a FetchTask, or the cast throws.
        if (xs == null || (error = ((FetchTask) xs).getError()) == null || (output = error.getMessage()) == null) {
            output = " failure";
        }
        searchCallback.onError(output);
    }
}
