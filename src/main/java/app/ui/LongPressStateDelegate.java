/*
 * Forwards long-press events to the popup's lazily provided listener and toggles the popup's
 * disabled flag around show and hide. The state callbacks use the listener captured at
 * construction, while onHide and onShow read popup.stateListener again on every call.
 */
package app.ui;

public final class LongPressStateDelegate implements LongPressStateListener {
    public final LongPressStateListener delegate;
    public final MessageLongPressPopup popup;

    public LongPressStateDelegate(MessageLongPressPopup popup) {
        this.popup = popup;
        this.delegate = ((LongPressStateListener) popup.stateListener.getValue());
    }

    @Override
    public void onStateChanged(Enum state) {
        this.delegate.onStateChanged(state);
    }

    @Override
    public void onStateExit(Enum event) {
        this.delegate.onStateExit(event);
    }

    @Override
    public void onHide() {
        ((LongPressStateListener) this.popup.stateListener.getValue()).onHide();
        // Cleared after hide is forwarded; onShow sets it before forwarding, so the flag is
        // already true when the listener sees a show.
        this.popup.disabled = false;
    }

    @Override
    public void onShow() {
        this.popup.disabled = true;
        ((LongPressStateListener) this.popup.stateListener.getValue()).onShow();
    }
}
