/*
 * Holds a possibly null ActionCallback; run invokes it when present and otherwise returns quietly
 * instead of throwing a NullPointerException.
 */
package app.ui;

public final class NullGuardCallback implements ActionCallback {
    public final ActionCallback callback;

    public NullGuardCallback(ActionCallback actionCallback) {
        this.callback = actionCallback;
    }

    @Override // app.ui.ActionCallback
    public final void run() {
        ActionCallback actionCallback = this.callback;
        if (actionCallback != null) {
            actionCallback.run();
        }
    }
}
