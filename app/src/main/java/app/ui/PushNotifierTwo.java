/*
 * Same behavior as PushNotifierOne: logs each push, then forwards it as action type 1 when a
 * callback is set.
 */
package app.ui;

public final class PushNotifierTwo implements PushListener {
    public final PushCallback callback;

    public PushNotifierTwo(PushCallback callback) {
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
