/*
 * Adapts a Pitaya result to a TaskCallback2, reporting either success or an error.
 */
package app.ui;

public final class PitayaResultCallback implements ResultCallback60 {

    public final TaskCallback2 callback;

    public PitayaResultCallback(TaskCallback2 taskCallback2) {
        this.callback = taskCallback2;
    }

    @Override
    public final void onResult(CloudResult cr) {
        // A null result or a non-zero code becomes onError with a PitayaException quoting the
        // code, or "null" when the result is missing. With no callback, nothing happens.
        if (cr == null || cr.code != 0) {
            TaskCallback2 callback = this.callback;
            if (callback == null) {
                return;
            }
            PitayaException exception = new PitayaException("pitaya error with " + (cr != null ? cr.code : null), "runtime");
            callback.onError(exception);
            return;
        }
        TaskCallback2 callback2 = this.callback;
        if (callback2 != null) {
            callback2.onSuccess(cr);
        }
    }
}
