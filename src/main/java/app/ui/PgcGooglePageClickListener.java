/*
 * Handles a tap on the Google page button of the PGC package dialog. It opens the market page
 * through WalletErrorRouter using the button's context. It then reports a failed click tagged
 * "google_page" with the error code, the page source and the track extra. Unlike the non-PGC
 * listener, it reports no sub error code.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackagePageDialog;

import java.util.List;

public final class PgcGooglePageClickListener implements View.OnClickListener {
    public final LoadingIconButton dialogView;
    public final SubPackagePageDialog dialog;
    /**
     * May be null, in which case the reported error code is null.
     */
    public final ErrorInfo10 errorInfo;

    public PgcGooglePageClickListener(LoadingIconButton dialogView, SubPackagePageDialog dialog, ErrorInfo10 errorInfo) {
        this.dialogView = dialogView;
        this.dialog = dialog;
        this.errorInfo = errorInfo;
    }

    @Override
    public final void onClick(View view) {
        List<AbsPaymentExceptionHandler2> list = WalletErrorRouter.handlers;
        // The page is opened before reporting, so a reporting failure does not block it.
        WalletErrorRouter.openMarketPage(dialogView.getContext());
        String source = dialog.pageParams.source;
        ErrorInfo10 errorInfo1 = errorInfo;
        SubscriptionReporter.reportFailedClick(errorInfo1 != null ? Integer.valueOf(errorInfo1.errorCode) : null, source, "google_page", dialog.trackExtra);
    }
}
