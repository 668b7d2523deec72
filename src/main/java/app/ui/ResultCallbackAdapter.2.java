/*
 * Turns callback outcomes into a boolean result for an anchor view contract. Finishing reports
 * false, failure reports true only when reportFailure is set, and start and cancel report nothing.
 * A null callback suppresses all reports.
 */
package app.ui;

public final class ResultCallbackAdapter extends SimpleCallback {
    public final AnchorViewContract callback;
    public final boolean reportFailure;
    public ResultCallbackAdapter(AnchorViewContract callback,boolean reportFailure) {
        this.callback = callback;
        this.reportFailure = reportFailure;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onFinish() {
        if (this.callback != null) {
            this.callback.notifyResult(false);
        }
    }

    @Override
    public final void onFailed(String str) {
        if (reportFailure && this.callback != null) {
            this.callback.notifyResult(true);
        }
    }
}
