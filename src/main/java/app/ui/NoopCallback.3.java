/*
 * Implements each count-down callback with an empty body, so it can be passed wherever a callback
 * is required but no reaction is wanted.
 */
package app.ui;

public final class NoopCallback implements CountDownCallback {
    @Override // app.ui.CountDownCallback
    public final void onCountDownEnd() {
    }

    @Override // app.ui.CountDownCallback
    public final void onCountDownStart() {
    }

    @Override // app.ui.CountDownCallback
    public final void onCountDownTick() {
    }
}
