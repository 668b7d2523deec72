package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

/**
 * Click listener for dismiss button in dialogs.
 *
 * Handles dismiss action by tracking the event and dismissing the dialog.
 */
public final class HandlerDismissDialogListener implements DialogAction4 {
    public final AbsPaymentExceptionHandler2 handler;
    public final SubscriptionExceptionWithEntrance config;

    /**
     * Constructor.
     *
     * @param handler payment exception handler
     * @param config subscription exception config
     */
    public HandlerDismissDialogListener(AbsPaymentExceptionHandler2 handler, SubscriptionExceptionWithEntrance config) {
        this.handler = handler;
        this.config = config;
    }

    @Override
    public void onClick(LiveDialog dialog) {
        // Track click event
        SubscriptionExceptionWithEntrance order = this.config;
        // Tracking runs before dismissal, so the "dismiss" click is logged even if dismissing
        // fails.
        AbsPaymentExceptionHandler2.logPopupClick(
            order.errorCode,
            order.failedReason,
            "dismiss",
            order.showEntrance,
            order.logMap
        );
        // displayAlert makes the dialog non-cancelable, so this button is what closes it.
        dialog.dismiss();
    }
}
