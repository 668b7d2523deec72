/*
 * A deferred action, invoked with no arguments, that switches a PGC package row to its countdown
 * look and rebinds its price. It first shows the countdown view carrying the description's text,
 * then hides the description. Next it has the adapter bind the price, and finally replaces the
 * discount text with a price spannable built without auto-renewal styling. invoke returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PgcPriceBindAction extends LambdaBase implements Function0 {
    public final PgcPackageViewHolder holder;
    public final PackageAdapter adapter;
    public final PgcPackageViewHolder priceHolder;
    public final PGCSubscriptionProductDetailWithTemplateInfo productInfo;
    public final boolean hasOffer;

    /**
     * holder supplies the countdown and description views, and priceHolder receives the price
     * binding. The two are stored separately, so they may be different rows.
     */
    public PgcPriceBindAction(PgcPackageViewHolder holder, PackageAdapter adapter, PgcPackageViewHolder priceHolder, PGCSubscriptionProductDetailWithTemplateInfo productInfo, boolean hasOffer) {
        super(0);
        this.holder = holder;
        this.adapter = adapter;
        this.priceHolder = priceHolder;
        this.productInfo = productInfo;
        this.hasOffer = hasOffer;
    }

    @Override
    public final Object invoke() {
        LiveUtilsKt.setVisible(holder.countdownHolder);
        PgcPackageViewHolder holder1 = holder;
        // The text is copied before descView is hidden, so the countdown shows the same words the
        // description had.
        holder1.countdownHolder.setText(holder1.descView.getText());
        // Invisible rather than gone, so descView keeps its space and the row layout does not
        // shift.
        LiveUtilsKt.setInvisible(holder.descView);
        PackageAdapter pageAdapter = adapter;
        PgcPackageViewHolder priceHolder1 = priceHolder;
        PGCSubscriptionProductDetailWithTemplateInfo productInfo1 = productInfo;
        // Throws NullPointerException here if adapter is null, before the static bindPrice call
        // runs.
        pageAdapter.getClass();
        PackageAdapter.bindPrice(priceHolder1, productInfo1);
        ScalableTextView2 priceText = priceHolder.discountView;
        PGCSubscriptionProductDetailWithTemplateInfo productInfo2 = productInfo;
        boolean hasOffer1 = hasOffer;
        // Runs after bindPrice, so whatever bindPrice put in discountView is overwritten. Because
        // isAutoRenewal is false, the spannable is the plain display price with no span applied.
        priceText.setText(PgcPriceSpanBuilder.buildPgcPriceSpannable(priceText, PgcSubscriptionHelper.getDisplayPrice(productInfo2, true), false, hasOffer1));
        return Unit.INSTANCE;
    }
}
