/*
 * Click handler for the retry button on the package dialog's error view: it hides the content,
 * shows the loading footer, refetches the plan change and reports a failed-page click of type
 * retry.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackagePageDialog;

public final class RetryClickListener implements View.OnClickListener {
    public final SubPackagePageDialog dialog;
    public final DetailedErrorInfo errorInfo;

    public RetryClickListener(SubPackagePageDialog dialog, DetailedErrorInfo errorInfo) {
        this.dialog = dialog;
        this.errorInfo = errorInfo;
    }

    @Override
    public final void onClick(View v) {
        PageSource pageSrc = dialog.pageType;
        // Clicks are ignored while the dialog's page type is null or UNKNOWN, so nothing is
        // refetched or reported then.
        if (pageSrc != PageSource.UNKNOWN && pageSrc != null) {
            dialog.lastClickTime = System.currentTimeMillis();
            if (dialog.rootContainer != null) {
                ViewUtils.setGone(dialog.rootContainer);
            }
            AdvertiserFooter loadingView = dialog.loadingView;
            if (loadingView != null) {
                ViewUtils.setVisible(loadingView);
                loadingView.startLoading();
            }
            dialog.fetchPlanChange(true);
            String showEntrance = dialog.packageDetail.showEntrance;
            Integer errorCode = null;
            // The error code is null when the listener was built without error info.
            if (errorInfo != null) {
                errorCode = Integer.valueOf(errorInfo.status);
            }
            GuideTrackerPgc.reportFailedClick(errorCode, showEntrance, "retry", dialog.extraParams);
        }
    }
}
