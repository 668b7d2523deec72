/*
 * Bridges a popup's cancel callback to a SocialStickerHandler it was built with.
 */
package app.ui;

/**
 * Cancels the handler when the popup is cancelled.
 */
public final class HandlerCancelListener implements PrepareCancelCallback {
    public final SocialStickerHandler handler;

    public HandlerCancelListener(SocialStickerHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onCancel(PopupDialog2 popupDialog) {
        // Cancels with true first, then clears waitingForLifecycle on the same handler.
        handler.cancel(true);
        handler.waitingForLifecycle = false;
    }
}
