/*
 * Handles a tap on a package row of the PGC package page. It reads the pay state from the view
 * model's refundState LiveData. When no payment is in progress, it applies the offer label,
 * reports click and click-detail events with the adapter's page source, and selects this holder.
 * It then calls requestSubscribe with the template's iapId and basePlanId, either of which may be
 * null.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;

import webcast.api.sub.TemplateInfo;

public final class PgcPackageSelectClickListener implements View.OnClickListener {
    public final PackageAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final PGCSubscriptionProductDetailWithTemplateInfo productDetail;

    public PgcPackageSelectClickListener(PackageAdapter packageAdapter, PGCSubscriptionProductDetailWithTemplateInfo pGCSubscriptionProductDetailWithTemplateInfo, RecyclerView.ViewHolder viewHolder) {
        this.adapter = packageAdapter;
        this.productDetail = pGCSubscriptionProductDetailWithTemplateInfo;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PayState payState;
        LiveData<PayState> liveData;
        PackagePageViewModel packagePageViewModel = this.adapter.viewModel;
        // A missing view model or LiveData yields a null pay state, which isPayInProgress receives
        // as is.
        if (packagePageViewModel == null || (liveData = packagePageViewModel.refundState) == null) {
            payState = null;
        } else {
            payState = liveData.getValue();
        }
        // Only this status gates the click. No other adapter flag is checked.
        if (!SubPayStatusUtils.isPayInProgress(payState)) {
            TemplateInfo templateInfo = this.productDetail.getTemplateInfo();
            PgcOfferDiscountHelper.applyOfferLabelAlt(templateInfo != null ? templateInfo.offerInfo : null);
            GuideTrackerPgc.reportClick(this.adapter.pageSource, this.productDetail.getTemplateInfo());
            GuideTrackerPgc.reportClickDetail(this.adapter.pageSource, this.productDetail.getTemplateInfo());
            // Throws ClassCastException if the holder is not a PgcPackageViewHolder.
            this.adapter.selectHolder((PgcPackageViewHolder) this.holder);
            PackagePageViewModel packagePageViewModel2 = this.adapter.viewModel;
            if (packagePageViewModel2 != null) {
                String str = null;
                TemplateInfo templateInfo2 = this.productDetail.getTemplateInfo();
                // Ids stay null when the template or its fields are missing, with no fallback to
                // "".
                String str2 = templateInfo2 != null ? templateInfo2.iapId : null;
                TemplateInfo templateInfo3 = this.productDetail.getTemplateInfo();
                if (templateInfo3 != null) {
                    str = templateInfo3.basePlanId;
                }
                // This call runs on every accepted click, right after the holder has been
                // selected.
                packagePageViewModel2.requestSubscribe(str2, str);
            }
        }
    }
}
