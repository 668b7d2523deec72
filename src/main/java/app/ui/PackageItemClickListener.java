/*
 * Handles a tap on a package row in the PGC upgrade/downgrade list. It ignores the tap while the
 * view model's pay state shows a payment in progress, or while the adapter has locked selection.
 * Otherwise it applies the offer label, reports click and select with the adapter's page info, and
 * marks the row selected. It then publishes the chosen IAP id and base plan id to the view model's
 * selection LiveData.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.UpDowngradePackageViewModel;

import webcast.api.sub.TemplateInfo;

public final class PackageItemClickListener implements View.OnClickListener {

    public final PgcPackageAdapter viewModelHolder;
    public final RecyclerView.ViewHolder holder;
    public final PGCSubscriptionProductDetailWithTemplateInfo productInfo;

    public PackageItemClickListener(PgcPackageAdapter activityHolder, PGCSubscriptionProductDetailWithTemplateInfo productDetail, RecyclerView.ViewHolder targetHolder) {
        this.viewModelHolder = activityHolder;
        this.productInfo = productDetail;
        this.holder = targetHolder;
    }

    @Override
    public final void onClick(View view) {
        UpDowngradePackageViewModel model = viewModelHolder.viewModel;
        LiveData stateData;
        PayFlowState payState;
        // With no view model or no pay-state LiveData, the state is null, and that null is passed
        // as is to isPayInProgress.
        if (model != null && (stateData = model.payStateLiveData) != null) {
            payState = (PayFlowState) stateData.getValue();
        } else {
            payState = null;
        }
        // The pay-state check runs before the lock check, but either one alone is enough to drop
        // the tap.
        if (PgcSubscriptionHelper.isPayInProgress(payState)) {
            return;
        }
        if (viewModelHolder.selectionLocked) {
            // 锁定时点击无效
            return;
        }
        TemplateInfo info = productInfo.getTemplateInfo();
        PgcOfferDiscountHelper.applyOfferLabel(info != null ? info.offerInfo : null);
        GuideTrackerPgc.reportClick(viewModelHolder.pageInfo, productInfo.getTemplateInfo());
        GuideTrackerPgc.reportSelect(viewModelHolder.pageInfo, productInfo.getTemplateInfo());
        // The holder must be a PackageViewHolder. The adapter's highlight is updated before the
        // view model hears of the choice.
        viewModelHolder.selectItem((PackageViewHolder) holder);
        UpDowngradePackageViewModel vm = viewModelHolder.viewModel;
        if (vm != null) {
            TemplateInfo templateInfo = productInfo.getTemplateInfo();
            String iapId = templateInfo != null ? templateInfo.iapId : null;
            TemplateInfo templateInfo1 = productInfo.getTemplateInfo();
            String basePlanId = templateInfo1 != null ? templateInfo1.basePlanId : null;
            // Missing template info or ids become empty strings, so the LiveData never receives
            // null ids. For example, null info gives PlanSelection("", "").
            PlanSelection selectionHelperData = new PlanSelection(iapId != null ? iapId : "", basePlanId != null ? basePlanId : "");
            // setValue must run on the main thread, which is where click callbacks are delivered.
            vm.selectionLiveData.setValue(selectionHelperData);
        }
    }
}
