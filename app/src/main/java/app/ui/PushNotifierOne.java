/*
 * Logs each push, then forwards it to the PushCallback as action type 1; with a null callback the
 * push is only logged.
 */
package app.ui;

public final class PushNotifierOne implements PushListener {
    public final PushCallback callback;

    public PushNotifierOne(PushCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onPush(SheetState8 state) {
        UniAuthLog.logInfo("[Push]");
        if (callback != null) {
            callback.dispatchAction(1, state);
        }
    }
}
