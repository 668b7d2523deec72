/*
 * Handles a tap on a package row of the package page. It reads the pay state from the view model's
 * uiEventInput LiveData. When no payment is in progress, it applies the row's offer label, logs
 * click and click-detail events with the adapter's page source, and selects this holder. Finally
 * it passes the template's iapId and basePlanId to selectPackage, with nulls kept as they are.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import webcast.api.sub.TemplateInfo;

public final class PackageSelectClickListener implements View.OnClickListener {
    public final PackagePageAdapter adapter;
    /**
     * This holder is cast to PackageViewHolder2 on click.
     */
    public final RecyclerView.ViewHolder holder;
    public final SubscriptionProductDetailWithTemplateInfo productDetail;

    public PackageSelectClickListener(PackagePageAdapter packagePageAdapter, SubscriptionProductDetailWithTemplateInfo subscriptionProductDetailWithTemplateInfo, RecyclerView.ViewHolder viewHolder) {
        this.adapter = packagePageAdapter;
        this.productDetail = subscriptionProductDetailWithTemplateInfo;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PayState payState;
        LiveData<PayState> liveData;
        PackagePageViewModel packagePageViewModel = this.adapter.viewModel;
        // Without a view model or its LiveData, the pay state is null and is handed to
        // isPayInProgress as null.
        if (packagePageViewModel == null || (liveData = packagePageViewModel.uiEventInput) == null) {
            payState = null;
        } else {
            payState = liveData.getValue();
        }
        // Only the pay state gates the click. No pending flag is consulted here.
        if (!PayStateUtils.isPayInProgress(payState)) {
            TemplateInfo templateInfo = this.productDetail.getTemplateInfo();
            OfferDiscountHelper.applyOfferLabel(templateInfo != null ? templateInfo.offerInfo : null);
            GuideTracker.logClick(this.adapter.pageSource, this.productDetail.getTemplateInfo());
            GuideTracker.logClickDetail(this.adapter.pageSource, this.productDetail.getTemplateInfo());
            // Throws ClassCastException if the holder is not a PackageViewHolder2.
            this.adapter.selectHolder((PackageViewHolder2) this.holder);
            PackagePageViewModel packagePageViewModel2 = this.adapter.viewModel;
            if (packagePageViewModel2 != null) {
                String str = null;
                TemplateInfo templateInfo2 = this.productDetail.getTemplateInfo();
                // Both ids stay null when the template or its field is missing, and selectPackage
                // receives those nulls without any "" default.
                String str2 = templateInfo2 != null ? templateInfo2.iapId : null;
                TemplateInfo templateInfo3 = this.productDetail.getTemplateInfo();
                if (templateInfo3 != null) {
                    str = templateInfo3.basePlanId;
                }
                packagePageViewModel2.selectPackage(str2, str);
            }
        }
    }
}
