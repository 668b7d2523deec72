package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

/**
 * Click listener for dismiss button in dialogs.
 * Dismisses the dialog and tracks the click event.
 */
public final class DismissDialogListener5 implements DialogAction4 {
    public final AbsPaymentExceptionHandler handler;
    public final SubscriptionExceptionConfig config;

    public DismissDialogListener5(AbsPaymentExceptionHandler handler, SubscriptionExceptionConfig config) {
        this.handler = handler;
        this.config = config;
    }

    @Override
    public void onClick(LiveDialog dialog) {
        // Track click event
        SubscriptionExceptionConfig data = this.config;
        // Tracking runs before dismissal, so the "dismiss" click is logged even if dismissing
        // fails.
        AbsPaymentExceptionHandler.trackAbnormalSubscribePopupClick(
            data.errorCode,
            data.failedReason,
            data.detailCode,
            "dismiss",
            data.logMap
        );
        // The dialog closes only after the event has been handed to the tracker.
        dialog.dismiss();
    }
}
