/*
 * Forwards run to its final callback field only when non-null; that field is initialised to null.
 */
package app.ui;

public final class OptionalCallback implements ActionCallback {
    public final ActionCallback callback = null;

    @Override // app.ui.ActionCallback
    public final void run() {
        ActionCallback actionCallback = this.callback;
        if (actionCallback != null) {
            actionCallback.run();
        }
    }
}
