/*
 * Resets a package row to show only its plain price. It hides the original-price, strike, discount
 * and tip views and makes the price view visible. It then sets the price text to a spannable built
 * from the display price, whether the template is recurring, and showOriginal. It returns Unit so
 * it can serve as a no-argument Kotlin callback.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PackageTextUpdater extends LambdaBase implements Function0 {
    public final PackageViewHolder2 holder;
    public final SubscriptionProductDetailWithTemplateInfo productDetail;
    public final boolean showOriginal;

    public PackageTextUpdater(PackageViewHolder2 packageViewHolder2, SubscriptionProductDetailWithTemplateInfo subscriptionProductDetailWithTemplateInfo, boolean z) {
        // Arity 0 matches Function0.
        super(0);
        this.holder = packageViewHolder2;
        this.productDetail = subscriptionProductDetailWithTemplateInfo;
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
        // The price view is passed to the builder and also receives the result, so the span can be
        // built against that view.
        scalableTextView2.setText(PriceSpanBuilder2.buildPriceSpannable(scalableTextView2, PriceUtil.getDisplayPrice(this.productDetail), PayStateUtils.isRecurringTemplate(this.productDetail.getTemplateInfo()), this.showOriginal));
        return Unit.INSTANCE;
    }
}
