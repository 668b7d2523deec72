/*
 * Handles a tap on the Google page button of the subscription package dialog. It opens the market
 * page with the button's context, then logs a failed-click event tagged "google_page". The event
 * carries the error code and sub error code, the dialog's page source and its track extra. Both
 * codes are logged as null when no error info was given.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackagePageDialog;

import java.util.List;

/**
 * The three fields are captured at construction and only read in onClick.
 */
public final class GooglePageClickListener implements View.OnClickListener {
    public final LoadingIconButton dialogView;
    public final SubPackagePageDialog dialog;
    /**
     * May be null; onClick checks it before reading either code.
     */
    public final DetailedErrorInfo errorInfo;

    public GooglePageClickListener(LoadingIconButton dialogView, SubPackagePageDialog dialog, DetailedErrorInfo errorInfo) {
        this.dialogView = dialogView;
        this.dialog = dialog;
        this.errorInfo = errorInfo;
    }

    @Override
    public final void onClick(View view) {
        List<AbsPaymentExceptionHandler> list = SubscribeErrorRouter.handlers;
        // The market page is opened before the event is logged, so the page still opens if logging
        // throws.
        SubscribeErrorRouter.openMarketPage(dialogView.getContext());
        String source = dialog.pageParams.source;
        DetailedErrorInfo errorInfo1 = errorInfo;
        Integer integer = errorInfo1 != null ? Integer.valueOf(errorInfo1.errorCode) : null;
        DetailedErrorInfo errorInfo2 = errorInfo;
        // The sub error code follows the same null rule as the error code on the line above, so
        // both codes are either present or null together.
        SubscriptionEventLogger.logComboPageFailedClick(integer, errorInfo2 != null ? Integer.valueOf(errorInfo2.subErrorCode) : null, source, "google_page", dialog.trackExtra);
    }
}
