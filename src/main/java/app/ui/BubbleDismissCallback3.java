/*
 * Bubble callback that ignores show, hide and dismiss events and dismisses the held
 * PopupStateMachine whenever an action arrives, whatever the PopupResult.
 */
package app.ui;

public final class BubbleDismissCallback3 implements BubbleCallback3 {
    public final PopupStateMachine popup;

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onShow() {
    }

    public BubbleDismissCallback3(PopupStateMachine popupStateMachine) {
        this.popup = popupStateMachine;
    }

    @Override
    public final void onAction(PopupResult popupResult) {
        this.popup.dismiss();
    }
}
