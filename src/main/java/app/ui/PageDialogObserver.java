/*
 * Reacts to product info for the package page dialog, but only while its view is valid. It passes
 * the detail error code, product count, dialog status and extra data to
 * FaqLauncher.fillPreCheckScene. It then shows the renewal status screen, or for guide scenes the
 * multi-account guide; in the guide case it also resizes the dialog window to wrap its content.
 */
package app.ui;

import android.app.Dialog;
import android.view.Window;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackagePageDialog;

public final class PageDialogObserver<T> implements Observer {
    public final SubPackagePageDialog dialog;

    public PageDialogObserver(SubPackagePageDialog subPackagePageDialog) {
        this.dialog = subPackagePageDialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The info and its products list are used without null checks, so both must be non-null
        // whenever the view is valid.
        SubscriptionProductInfo subscriptionProductInfo = (SubscriptionProductInfo) obj;
        if (this.dialog.isViewValid) {
            DetailedErrorInfo errorInfo = subscriptionProductInfo.errorInfo;
            FaqLauncher.fillPreCheckScene(errorInfo != null ? Integer.valueOf(errorInfo.detailErrorCode) : null,
                    subscriptionProductInfo.products.size(), this.dialog.status, subscriptionProductInfo.extraData);
            // Renewal is checked first, so a scene matching both checks gets only the renewal
            // screen.
            if (SubscriptionSceneUtils.isRenewalScene(this.dialog.status.specialScene)) {
                SubPackagePageDialog subPackagePageDialog = this.dialog;
                subPackagePageDialog.showRenewalStatus(subPackagePageDialog.status.specialScene);
            } else if (SubscriptionSceneUtils.isGuideScene(this.dialog.status.specialScene)) {
                SubPackagePageDialog subPackagePageDialog2 = this.dialog;
                subPackagePageDialog2.showMultiAccountGuide(subPackagePageDialog2.status.specialScene);
                Dialog dialog = this.dialog.getDialog();
                Window window = dialog != null ? dialog.getWindow() : null;
                if (window != null) {
                    // -2 is WRAP_CONTENT, so the window sizes to the guide in both dimensions.
                    window.setLayout(-2, -2);
                }
            }
        }
    }
}
