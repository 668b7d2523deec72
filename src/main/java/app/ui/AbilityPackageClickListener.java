/*
 * Handles a tap on one subscription package card. A tap is ignored while the page ability reports
 * a payment in progress. Otherwise it applies the card's offer label, reports click and select
 * events with the page's paid flag, marks the card as selected in the adapter, and passes the
 * product to the ability. It reads the adapter's pageState field and fills it lazily from the
 * ability, so the adapter, its ability and every card listener share that cached state.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.model.ISubPackagePageAbility;
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import webcast.api.sub.TemplateInfo;

/**
 * 点击事件处理
 */
public final class AbilityPackageClickListener implements View.OnClickListener {

    public final SubPackageAdapter adapterHolder;
    public final RecyclerView.ViewHolder holder;
    public final SubscriptionProductDetailWithTemplateInfo productInfo;

    public AbilityPackageClickListener(SubPackageAdapter adapterHolder, SubscriptionProductDetailWithTemplateInfo productInfo, RecyclerView.ViewHolder holder) {
        this.adapterHolder = adapterHolder;
        this.productInfo = productInfo;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ISubPackagePageAbility ability = adapterHolder.ability;
        if (ability != null) {
            // A tap is dropped only when an ability exists and reports a payment in progress. With
            // no ability, the selection still goes ahead.
            if (PayStateUtils.isPayInProgress(ability.getPageConfig())) {
                return;
            }
        }
        TemplateInfo config = productInfo.getTemplateInfo();
        // A product without template info passes a null offer.
        OfferDiscountHelper.applyOfferLabel(config != null ? config.offerInfo : null);
        
        // pageState is cached on the adapter and is fetched from the ability only while it is
        // null. It stays null when there is no ability, and then a null paid flag is reported.
        if (adapterHolder.pageState == null) {
            ISubPackagePageAbility pageAbility = adapterHolder.ability;
            adapterHolder.pageState = pageAbility != null ? pageAbility.getPageState() : null;
        }
        PackagePageState state = adapterHolder.pageState;
        GuideTracker.reportClick(state != null ? state.hasPaid : null, productInfo.getTemplateInfo());
        
        // The cache is checked again before the select report, so a null from the first fetch
        // leads to a second fetch.
        if (adapterHolder.pageState == null) {
            ISubPackagePageAbility pageAbility = adapterHolder.ability;
            adapterHolder.pageState = pageAbility != null ? pageAbility.getPageState() : null;
        }
        PackagePageState state2 = adapterHolder.pageState;
        GuideTracker.reportSelect(state2 != null ? state2.hasPaid : null, productInfo.getTemplateInfo());
        // The holder is cast to PackageCardViewHolder, so this listener only works on that holder
        // type.
        adapterHolder.selectHolder((PackageCardViewHolder) holder);
        
        ISubPackagePageAbility ability2 = adapterHolder.ability;
        if (ability2 != null) {
            // The ability learns of the selection last, after the adapter has moved its highlight.
            ability2.setSelectedProduct(productInfo);
        }
    }
}
