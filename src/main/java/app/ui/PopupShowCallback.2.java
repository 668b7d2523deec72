/*
 * Lifecycle listener that reacts only to dismissal, forwarding it to the popup state machine it
 * was built with; prepare and finish do nothing.
 */
package app.ui;

public final class PopupShowCallback implements PopupLifecycleListener {
    public final PopupStateMachine popupData;
    public PopupShowCallback(PopupStateMachine popupData) {
        this.popupData = popupData;
    }
    @Override
    public final void onPrepare() {
    }
    @Override
    public final void onDismiss() {
        this.popupData.dismiss();
    }
    @Override
    public final void onFinish() {
    }
}
