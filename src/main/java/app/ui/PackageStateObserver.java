/*
 * Observes product info for the package dialog and, while the dialog's view is valid, passes the
 * error status and product count to PackageFaqNavigator.resolveErrorScene, then opens the page
 * that the scene's pageName selects.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackagePageDialog;

public final class PackageStateObserver <T> implements Observer<PgcSubscriptionProductInfo> {
    public final SubPackagePageDialog dialog;

    public PackageStateObserver(SubPackagePageDialog subPackagePageDialog) {
        this.dialog = subPackagePageDialog;
    }

    @Override
    public final void onChanged(PgcSubscriptionProductInfo productInfo) {
        if (dialog.isViewValid) {
            PgcCallback pgcCallback = productInfo.pgcCallback;
            Integer value = null;
            DetailedErrorInfo detailedErrorInfo = productInfo.detailedErrorInfo;
            if (detailedErrorInfo != null) {
                // The status is boxed so that a missing error info reaches resolveErrorScene as
                // null; products must be non-null because its size is read directly.
                value = Integer.valueOf(detailedErrorInfo.status);
            }
            PackageFaqNavigator.resolveErrorScene(value, productInfo.products.size(), dialog.sceneState, pgcCallback);
            // pageName is read only after resolveErrorScene has been given the scene state. A name
            // matching neither page type shows nothing, and only the multi-month branch calls
            // onPageShown.
            if (SubscriptionSceneUtils.isUpdowngradePage(dialog.sceneState.pageName)) {
                dialog.showUpdowngradePage(dialog.sceneState.pageName);
            } else if (SubscriptionSceneUtils.isMultiMonthPage(dialog.sceneState.pageName)) {
                dialog.showMultiMonthPage(dialog.sceneState.pageName);
                dialog.onPageShown();
            }
        }
    }
}
