/*
 * Handles a click on the package page's retry control. The click is ignored while the page type is
 * unknown or unset. Otherwise it records the retry time, hides the content container, shows and
 * animates the loading dots, refetches with fetchPlanChange(true), and logs a failed-page click
 * tagged "retry" with the stored error codes.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackagePageDialog;

public final class PackagePageRetryClickListener implements View.OnClickListener {
    public final SubPackagePageDialog dialog;
    /**
     * The error shown when the listener was created. It may be null, in which case both logged
     * codes are null.
     */
    public final DetailedErrorInfo errorInfo;

    public PackagePageRetryClickListener(SubPackagePageDialog subPackagePageDialog, DetailedErrorInfo detailedErrorInfo) {
        this.dialog = subPackagePageDialog;
        this.errorInfo = detailedErrorInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PackagePageType pageType = this.dialog.pageType;
        if (pageType == PackagePageType.UNKNOWN || pageType == null) {
            return;
        }
        SubPackagePageDialog subPackagePageDialog = this.dialog;
        subPackagePageDialog.lastRetryTime = System.currentTimeMillis();
        ViewGroup viewGroup = subPackagePageDialog.rootContainer;
        if (viewGroup != null) {
            LiveUtilsKt.setGone(viewGroup);
        }
        LoadingDotsView loadingDotsView = subPackagePageDialog.loadingView;
        if (loadingDotsView != null) {
            LiveUtilsKt.setVisible(loadingDotsView);
            loadingDotsView.startAnimation();
        }
        // Requested only after the container is hidden and the loading dots are running.
        subPackagePageDialog.fetchPlanChange(true);
        String showEntrance = subPackagePageDialog.packageDetail.showEntrance;
        DetailedErrorInfo detailedErrorInfo = this.errorInfo;
        Integer errorCode = detailedErrorInfo != null ? Integer.valueOf(detailedErrorInfo.errorCode) : null;
        Integer detailErrorCode = detailedErrorInfo != null ? Integer.valueOf(detailedErrorInfo.detailErrorCode) : null;
        SubscriptionEventLogger.logComboPageFailedClick(errorCode, detailErrorCode, showEntrance, "retry", subPackagePageDialog.extraParams);
    }
}
