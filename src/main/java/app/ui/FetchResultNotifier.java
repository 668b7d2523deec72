/*
 * Maps the outcome of a data source to a callback: success calls onSuccess, cancellation reports
 * "cancel", and failure reports the error message. DecodeFetchStarter attaches it to each fetched
 * result.
 */
package app.ui;

public final class FetchResultNotifier implements DataSubscriber<Object> {
    public final SearchCallback4 callback;


    public FetchResultNotifier(ResultReporter callback) {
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
        // A null result, a null error or a null message each falls back to " failure". A non-null
        // result must be a FetchTask, or the cast throws ClassCastException.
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
