package app.ui;

// Dismisses the popup when the animation notifies this listener.
public final class PopupDismissCallback2 implements PanelMoveListener {

    public final TipPopupWindow2 popup;

    public PopupDismissCallback2(TipPopupWindow2 popup) {
        this.popup = popup;
    }

    @Override
    public void onPanelMoved(PanelMd5<?> anim, boolean done, float value, float velocity) {
        // Dismisses on every notification, whatever done, value or velocity are.
        popup.dismiss();
    }
}
