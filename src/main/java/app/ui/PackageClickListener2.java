/*
 * Handles a tap on one package row in the up/downgrade list. Unless a payment is in progress or
 * the adapter is pending, it applies the row's offer label, logs two click events with the
 * adapter's page source, moves the adapter's selection to this row's holder and publishes the
 * row's iapId and basePlanId to the view model. The adapter supplies both the view model and the
 * page source, and the listener reads them only at click time.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.UpDowngradePackageViewModel;
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import webcast.api.sub.TemplateInfo;

public final class PackageClickListener2 implements View.OnClickListener {
    public final UpDowngradePackageAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * The product this row shows. Its template info may be null, and every read below checks for
     * that.
     */
    public final SubscriptionProductDetailWithTemplateInfo productDetail;

    public PackageClickListener2(UpDowngradePackageAdapter upDowngradePackageAdapter, SubscriptionProductDetailWithTemplateInfo subscriptionProductDetailWithTemplateInfo, RecyclerView.ViewHolder viewHolder) {
        this.adapter = upDowngradePackageAdapter;
        this.productDetail = subscriptionProductDetailWithTemplateInfo;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PayState payState;
        LiveData<PayState> liveData;
        UpDowngradePackageViewModel upDowngradePackageViewModel = this.adapter.model;
        // A missing view model or pay-state LiveData counts as no pay state, so null is what
        // isPayInProgress receives.
        if (upDowngradePackageViewModel == null || (liveData = upDowngradePackageViewModel.payStateLive) == null) {
            payState = null;
        } else {
            payState = liveData.getValue();
        }
        // Clicks are ignored while paying or while the adapter is pending, so the selection cannot
        // move during a purchase.
        if (!PayStateUtils.isPayInProgress(payState) && !this.adapter.isPending) {
            TemplateInfo templateInfo = this.productDetail.getTemplateInfo();
            OfferDiscountHelper.applyOfferLabel(templateInfo != null ? templateInfo.offerInfo : null);
            GuideTracker.logClick(this.adapter.pageSource, this.productDetail.getTemplateInfo());
            GuideTracker.logClickDetail(this.adapter.pageSource, this.productDetail.getTemplateInfo());
            // The cast assumes the holder is a PackageItemViewHolder. Any other holder type throws
            // ClassCastException.
            this.adapter.selectHolder((PackageItemViewHolder) this.holder);
            UpDowngradePackageViewModel upDowngradePackageViewModel2 = this.adapter.model;
            if (upDowngradePackageViewModel2 != null) {
                String str = null;
                TemplateInfo templateInfo2 = this.productDetail.getTemplateInfo();
                String str2 = "";
                // A missing template or a null id becomes "", so the published selection never
                // holds null. For example, iapId null and basePlanId "p1" gives ("", "p1").
                String str3 = templateInfo2 != null ? templateInfo2.iapId : str2;
                if (str3 == null) {
                    str3 = str2;
                }
                TemplateInfo templateInfo3 = this.productDetail.getTemplateInfo();
                if (templateInfo3 != null) {
                    str = templateInfo3.basePlanId;
                }
                if (str != null) {
                    str2 = str;
                }
                // setValue must run on the main thread, which a click callback satisfies.
                upDowngradePackageViewModel2.selectedProduct.setValue(new ProductSelectionHelperDataD(str3, str2));
            }
        }
    }
}
