/*
 * Maps the outcome of a data source to a callback: success calls onSuccess, cancellation reports
 * "cancel", and failure reports the error message or " failure". Intermediate results produce no
 * call.
 */
package app.ui;

public final class FetchResultReporter implements DataSubscriber<Object> {
    public final SearchCallback4 callback;


    public FetchResultReporter(ResultReporter callback) {
        this.callback = callback;
    }

    @Override
    public void onNewResult(FetchTask xo) {
    }

    @Override
    public void onFailure(TaskResult3<Object> xs) {
        SearchCallback4 searchCallback = callback;
        Throwable error;
        String output;
        // A non-null result must be a FetchTask for this cast to succeed; missing result, error or
        // message gives " failure".
        if (xs == null || (error = ((FetchTask) xs).getError()) == null || (output = error.getMessage()) == null) {
            output = " failure";
        }
        searchCallback.onError(output);
    }

    @Override
    public void onCancellation(FetchTask xo) {
        callback.onError("cancel");
    }

    @Override
    public void onSuccess(TaskResult3<Object> xs) {
        callback.onSuccess();
    }
}
