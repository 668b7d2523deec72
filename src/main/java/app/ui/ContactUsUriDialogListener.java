/*
 * Handles the positive button for popups tied to AbsPaymentExceptionHandler and
 * SubscriptionExceptionConfig. It opens the stored URI through the action handler service using
 * the config's context. It then reports a contact_us click through
 * trackAbnormalSubscribePopupClick, which takes a detail code where the
 * AbsPaymentExceptionHandler2 variant takes the show entrance.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.design.app.LiveDialog;

/**
 * Click listener for Contact Us dialog with URI navigation.
 */
public final class ContactUsUriDialogListener implements DialogAction4 {
    public final SubscriptionExceptionConfig order;
    public final Uri uri;
    public final AbsPaymentExceptionHandler handler;

    public ContactUsUriDialogListener(SubscriptionExceptionConfig order, Uri uri, AbsPaymentExceptionHandler handler) {
        this.order = order;
        this.uri = uri;
        this.handler = handler;
    }

    @Override
    public void onClick(LiveDialog dialog) {
        // Navigate to feedback page
        IActionHandlerService actionHandler = (IActionHandlerService) ServiceLocator26.getService(IActionHandlerService.class);
        Context context = order.context;
        // Navigation runs before tracking, so the click is logged only if handle returns without
        // throwing.
        actionHandler.handle(context, uri);

        // Track click event
        SubscriptionExceptionConfig data = this.order;
        AbsPaymentExceptionHandler.trackAbnormalSubscribePopupClick(
            data.errorCode,
            data.failedReason,
            data.detailCode,
            "contact_us",
            data.logMap
        );
    }
}
