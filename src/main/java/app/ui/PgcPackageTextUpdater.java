/*
 * Resets a PGC package row to show only its plain price. It hides the original-price, strike,
 * discount and tip views and shows the price view. It fills the price view with a spannable built
 * from the price display, whether the template is one-time, and showOriginal. It returns Unit as a
 * no-argument Kotlin callback.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PgcPackageTextUpdater extends LambdaBase implements Function0 {
    public final PgcPackageViewHolder holder;
    public final PGCSubscriptionProductDetailWithTemplateInfo productDetail;
    public final boolean showOriginal;

    /**
     * The product detail comes before the holder in this constructor's arguments, so callers must
     * keep that order.
     */
    public PgcPackageTextUpdater(PGCSubscriptionProductDetailWithTemplateInfo pGCSubscriptionProductDetailWithTemplateInfo, PgcPackageViewHolder pgcPackageViewHolder, boolean z) {
        // Arity 0 matches Function0.
        super(0);
        this.holder = pgcPackageViewHolder;
        this.productDetail = pGCSubscriptionProductDetailWithTemplateInfo;
        this.showOriginal = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ViewUtils.setGone(this.holder.originalPriceView);
        ViewUtils.setGone(this.holder.strikeView);
        ViewUtils.setGone(this.holder.discountView);
        ViewUtils.setGone(this.holder.tipView);
        ViewUtils.setVisible(this.holder.priceView);
        ScalableTextView2 scalableTextView2 = this.holder.priceView;
        // The price view is passed to the builder as well as receiving its output.
        scalableTextView2.setText(PgcPriceSpanBuilder.buildPgcPriceSpannable(scalableTextView2, PriceTextUtils.getPriceDisplay(this.productDetail), SubPayStatusUtils.isOneTimeTemplate(this.productDetail.getTemplateInfo()), this.showOriginal));
        return Unit.INSTANCE;
    }
}
