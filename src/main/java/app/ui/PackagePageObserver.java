/*
 * Observes the up/downgrade product-info model and decides what the package dialog shows next. It
 * acts only once the dialog view is valid and both the package privilege info and the product list
 * are marked set. It first fills the dialog's tracking params and resolves the error scene, then
 * picks one path: a renewal scene jumps to a URL, an up/downgrade scene goes to the scene handler
 * and finishes the page, a non-empty product list mounts the up/downgrade fragment, and anything
 * else shows the error and clears both flags.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackagePageDialog;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubUpdowngradePackageFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.UpDowngradePackageViewModel;

import java.util.Map;

import webcast.api.pgc_sub.PGCTemplateInfo;

public final class PackagePageObserver<T> implements Observer {
    public final SubPackagePageDialog dialog;

    public PackagePageObserver(SubPackagePageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object data) {
        PgcUpdowngradeProductInfoModel model = (PgcUpdowngradeProductInfoModel) data;
        SubPackagePageDialog dialog = this.dialog;
        // Both flags must be true together, so an emission with only one part loaded does nothing
        // and a later emission does the work.
        if (dialog.isViewValid && model.isPackagePrivilegeInfoSet && model.isProductListInfoSet) {
            Map<String, String> map = dialog.trackParams;
            if (map != null) {
                // Tracking params are written only when the dialog holds a map; a null group_id
                // becomes an empty string.
                map.put("show_entrance", dialog.packageDetail.showEntrance);
                map.put("package_quantity", String.valueOf(model.productListInfo.size()));
                map.put("anchor_id", dialog.packageDetail.anchorId);
                String str = dialog.packageDetail.groupId;
                if (str == null) {
                    str = "";
                }
                map.put("group_id", str);
                // An empty subscribeState is logged as NOT_SUBSCRIBE.getState(), so "" becomes
                // that state while any other value is kept.
                map.put("subscribe_state", dialog.packageDetail.subscribeState.length() == 0 ? SubscribeState.NOT_SUBSCRIBE.getState() : dialog.packageDetail.subscribeState);
            }
            SubErrorInfo errorInfo = model.errorInfo;
            Integer errorCode = errorInfo != null ? Integer.valueOf(errorInfo.code) : null;
            int size = model.productListInfo.size();
            SubPackagePageDialog dialog2 = this.dialog;
            // Called before the scene checks below, which read dialog.statusInfo.specialScene.
            SubscribeTextHelper.resolveErrorScene(errorCode, size, dialog2.statusInfo, model.callbackData);
            // The branches are exclusive and checked in order, so a renewal scene wins even when
            // products are present.
            if (SubscriptionSceneUtils.isRenewalScene(this.dialog.statusInfo.specialScene)) {
                SubPackagePageDialog dialog3 = this.dialog;
                PackagePageViewModel model2 = dialog3.packageViewModel;
                LiveData<PackagePageData> liveData;
                PackagePageData pageData;
                PackageCallbackData callbackData;
                PGCTemplateInfo templateInfo;
                String iapId;
                // The IAP id comes from the template in the package view model's current live-data
                // value; any null link stores null on the dialog before the jump.
                if (model2 != null && (liveData = model2.packageLiveData) != null && (pageData = liveData.getValue()) != null
                        && (callbackData = pageData.callbackData) != null && (templateInfo = callbackData.templateInfo) != null) {
                    iapId = templateInfo.iapId;
                } else {
                    iapId = null;
                }
                dialog3.iapId = iapId;
                SubPackagePageDialog dialog4 = this.dialog;
                dialog4.jumpTo(SubscribeTextHelper.resolveNextUrl(dialog4.packageDetail, null), false);
            } else if (SubscriptionSceneUtils.isUpdowngradeScene(this.dialog.statusInfo.specialScene)) {
                SubPackagePageDialog dialog5 = this.dialog;
                dialog5.handleSpecialScene(dialog5.statusInfo.specialScene);
                this.dialog.finishPage();
            } else if (model.productListInfo.size() > 0) {
                SubPackagePageDialog dialog6 = this.dialog;
                SubscribePackagePageData subscribePackagePageData = dialog6.packageDetail;
                UpDowngradePackageViewModel upDowngradePackageViewModel = dialog6.upDowngradeViewModel;
                boolean inLiveRoom = dialog6.inLiveRoom;
                Map<String, String> trackParams = dialog6.trackParams;
                // The fragment is shown before the page is dismissed, and its onRetry is a
                // DismissDialogAction over the same dialog.
                DismissDialogAction dismissAction = new DismissDialogAction(dialog6);
                SubUpdowngradePackageFragment subUpdowngradePackageFragment = new SubUpdowngradePackageFragment();
                subUpdowngradePackageFragment.pageState = subscribePackagePageData;
                subUpdowngradePackageFragment.viewModel = upDowngradePackageViewModel;
                subUpdowngradePackageFragment.onRetry = dismissAction;
                subUpdowngradePackageFragment.inLiveRoom = inLiveRoom;
                subUpdowngradePackageFragment.trackParams = trackParams;
                dialog6.showFragment(subUpdowngradePackageFragment);
                dialog6.dismissPage();
            } else {
                // With no products and no renewal or up/downgrade scene, the error is shown and
                // both flags on the current list value are reset, so the check above stays false
                // until both parts are set again.
                this.dialog.handleErrorInfo(model.errorInfo);
                UpDowngradePackageViewModel upDowngradePackageViewModel2 = this.dialog.upDowngradeViewModel;
                if (upDowngradePackageViewModel2 != null) {
                    PgcUpdowngradeProductInfoModel value = upDowngradePackageViewModel2.productListLiveData.getValue();
                    if (value != null) {
                        value.isPackagePrivilegeInfoSet = false;
                        value.isProductListInfoSet = false;
                    }
                }
            }
        }
    }
}
