/*
 * Forwards the tip popup's dismissal to the popup manager's state machine; create and show events
 * are ignored.
 */
package app.ui;

public final class FollowPopupCallback implements PopupLifecycleListener {

    public final PopupStateMachine stateMachine;

    public FollowPopupCallback(PopupStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDismiss() {
        this.stateMachine.dismiss();
    }

    @Override
    public final void onShow() {
    }
}
