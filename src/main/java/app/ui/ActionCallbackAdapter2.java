/*
 * Adapts a permission callback to a popup state machine. The error path, the failure path and the
 * run path each dismiss the popup, so it closes whatever the outcome and the codes and messages
 * are ignored.
 */
package app.ui;

public final class ActionCallbackAdapter2 implements PermissionCallback5 {
    public final PopupStateMachine action;

    public ActionCallbackAdapter2(PopupStateMachine popupStateMachine) {
        this.action = popupStateMachine;
    }

    @Override
    public void onError(int i, String str) {
        this.action.dismiss();
    }

    @Override
    public void onFailed(int i) {
        this.action.dismiss();
    }

    @Override
    public void run() {
        this.action.dismiss();
    }
}
