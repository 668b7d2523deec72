/*
 * Maps success and error callbacks onto finish calls on a TaskTracker. Each outcome uses its own
 * status code, and text is passed only for an error.
 */
package app.ui;

public final class ResultReporter implements ResultCallback {
    public final TaskTracker callback;

    public ResultReporter(TaskTracker callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        callback.finish(4, null);
    }

    @Override
    public final void onError(String error) {
        callback.finish(5, error);
    }
}
