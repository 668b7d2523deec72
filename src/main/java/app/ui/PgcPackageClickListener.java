/*
 * Handles a tap on a package row in the nested package list. It checks pay status through the
 * adapter's ability config. If no payment is running, it applies the offer label, reads the page
 * state (cached lazily on the adapter) for tracking, reports click and click-detail events with
 * its track params, selects this holder and pushes the full product detail into the ability.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.model.ISubPackagePageAbility;

import java.util.Map;

import webcast.api.sub.TemplateInfo;

public final class PgcPackageClickListener implements View.OnClickListener {
    public final PackageListAdapter6 adapter;
    public final RecyclerView.ViewHolder holder;
    public final PGCSubscriptionProductDetailWithTemplateInfo productDetail;

    public PgcPackageClickListener(PackageListAdapter6 packageListAdapter6, PGCSubscriptionProductDetailWithTemplateInfo pGCSubscriptionProductDetailWithTemplateInfo, RecyclerView.ViewHolder viewHolder) {
        this.adapter = packageListAdapter6;
        this.productDetail = pGCSubscriptionProductDetailWithTemplateInfo;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ISubPackagePageAbility iSubPackagePageAbility = this.adapter.ability;
        // With no ability, no pay check is possible and the click goes ahead.
        if (iSubPackagePageAbility == null || !SubPayStatusUtils.isPayInProgress(iSubPackagePageAbility.getPageConfig())) {
            TemplateInfo templateInfo = this.productDetail.getTemplateInfo();
            Map map = null;
            PgcOfferDiscountHelper.applyOfferLabelAlt(templateInfo != null ? templateInfo.offerInfo : null);
            PackageListAdapter6 packageListAdapter6 = this.adapter;
            // The page state is fetched from the ability once and cached on the adapter, so later
            // clicks reuse it. A null result leaves the cache empty, and the next lookup tries
            // again.
            if (packageListAdapter6.pageState == null) {
                ISubPackagePageAbility iSubPackagePageAbility2 = packageListAdapter6.ability;
                packageListAdapter6.pageState = iSubPackagePageAbility2 != null ? iSubPackagePageAbility2.getPageState() : null;
            }
            PackageUiState pageState = packageListAdapter6.pageState;
            GuideTrackerPgc.reportClick(pageState != null ? pageState.trackParams : null, this.productDetail.getTemplateInfo());
            PackageListAdapter6 packageListAdapter62 = this.adapter;
            // After the block above, this refetches only if the first fetch returned null.
            if (packageListAdapter62.pageState == null) {
                ISubPackagePageAbility iSubPackagePageAbility3 = packageListAdapter62.ability;
                packageListAdapter62.pageState = iSubPackagePageAbility3 != null ? iSubPackagePageAbility3.getPageState() : null;
            }
            PackageUiState pageState2 = packageListAdapter62.pageState;
            // map is always null here, so a missing page state reports null track params, as the
            // first report does.
            GuideTrackerPgc.reportClickDetail(pageState2 != null ? pageState2.trackParams : map, this.productDetail.getTemplateInfo());
            // Throws ClassCastException if the holder is not a PackageViewHolder3.
            this.adapter.selectHolder((PackageViewHolder3) this.holder);
            ISubPackagePageAbility iSubPackagePageAbility4 = this.adapter.ability;
            if (iSubPackagePageAbility4 != null) {
                // The whole product detail goes to the ability. Without an ability, the selection
                // stays purely visual.
                iSubPackagePageAbility4.setProductDetail(this.productDetail);
            }
        }
    }
}
