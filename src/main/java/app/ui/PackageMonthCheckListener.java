/*
 * Handles the terms checkbox on the package page. Every change is stored on the fragment. A check
 * also records when it happened and reports it, and, once per fragment when the payment-time
 * optimization setting is on, asks the view model to fetch product details again using the detail
 * it already holds.
 */
package app.ui;

import android.widget.CompoundButton;

import androidx.lifecycle.LiveData;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackageMultiMonthFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;
import com.bytedance.android.livesdk.livesetting.subscription.LiveGiftSubTermsCheckboxSetting;
import com.bytedance.android.livesdk.livesetting.subscription.LiveSubscriptionPaymentTimeCostOptimization;

public final class PackageMonthCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SubPackageMultiMonthFragment fragment;
    public final PGCSubscriptionProductDetailWithTemplateInfo info;
    public final TuxCheckBox checkBox;

    public PackageMonthCheckListener(SubPackageMultiMonthFragment fragment,
                              PGCSubscriptionProductDetailWithTemplateInfo info,
                              TuxCheckBox checkBox) {
        this.fragment = fragment;
        this.info = info;
        this.checkBox = checkBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both checking and unchecking update the flag; the timestamp and report below happen only
        // on a check.
        fragment.termsAccepted = isChecked;
        if (isChecked) {
            fragment.termsShownTime = System.currentTimeMillis();
            String entrance = fragment.pageArgs.showEntrance;
            // A null info sends a null template to the report instead of failing.
            SubscriptionReporter.reportTermsChecked(entrance, info != null ? info.getTemplateInfo() : null,
                    LiveGiftSubTermsCheckboxSetting.INSTANCE.getValue());
            if (!fragment.isPriceLoaded
                    && LiveSubscriptionPaymentTimeCostOptimization
                    .enablePaymentTimeCostOptimization()) {
                // The flag is set before the null checks, so even if the view model or its detail
                // is missing now, later checks will not try the fetch again.
                fragment.isPriceLoaded = true;
                PackagePageViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    LiveData<PGCSubscriptionProductDetailWithTemplateInfo> data =
                            viewModel.productDetail;
                    if (data != null) {
                        // The refetch reuses the detail currently held in LiveData; if none has
                        // loaded yet, no fetch is made.
                        PGCSubscriptionProductDetailWithTemplateInfo detail = data.getValue();
                        if (detail != null) {
                            PackagePageViewModel vm2 = fragment.viewModel;
                            if (vm2 != null) {
                                vm2.fetchProductDetail(
                                        checkBox.getContext(), detail,
                                        fragment.pageArgs.secUid,
                                        fragment.pageArgs.extraId,
                                        fragment.extraParams,
                                        fragment.pageArgs.requestExtraParam,
                                        PageType.PACKAGE_PAGE,
                                        true,
                                        fragment.productItems);
                            }
                        }
                    }
                }
            }
        }
    }
}
