/*
 * Handles the positive button of the abnormal subscribe popup that
 * AbsPaymentExceptionHandler2.displayAlert builds. It sends the prepared feedback URI to the
 * action handler service, then logs a contact_us click with the exception's error code, reason,
 * entrance and log map.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.design.app.LiveDialog;

/**
 * Click listener for Contact Us dialog.
 * Navigates to feedback page with error details.
 */
public final class ContactUsDialogListener implements DialogAction4 {
    public final SubscriptionExceptionWithEntrance order;
    /**
     * The feedback URI, which already carries trade_type, error_code and an inner url rewritten
     * with faq_id.
     */
    public final Uri uri;
    public final AbsPaymentExceptionHandler2 handler;

    public ContactUsDialogListener(SubscriptionExceptionWithEntrance order, Uri uri, AbsPaymentExceptionHandler2 handler) {
        this.order = order;
        this.uri = uri;
        this.handler = handler;
    }

    @Override
    public void onClick(LiveDialog dialog) {
        // Navigate to feedback page
        IActionHandlerService actionHandler = (IActionHandlerService) ServiceLocator26.getService(IActionHandlerService.class);
        // Uses the exception's own context, not the alive-checked context the dialog was built
        // with.
        Context context = order.context;
        actionHandler.handle(context, uri);

        // Track click event
        SubscriptionExceptionWithEntrance data = this.order;
        AbsPaymentExceptionHandler2.logPopupClick(
            data.errorCode,
            data.failedReason,
            "contact_us",
            data.showEntrance,
            data.logMap
        );
    }
}
