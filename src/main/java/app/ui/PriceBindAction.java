/*
 * A deferred action, invoked with no arguments, that switches a package row to its countdown look
 * and refreshes its price. It shows the countdown view with the description's text and hides the
 * description. It then calls the adapter's price binding and finally overwrites the discount text
 * with a spannable built with auto-renewal false. invoke returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PriceBindAction extends LambdaBase implements Function0 {
    public final PackageViewHolder2 holder;
    public final PackagePageAdapter adapter;
    public final PackageViewHolder2 priceHolder;
    public final SubscriptionProductDetailWithTemplateInfo productInfo;
    public final boolean hasOffer;

    /**
     * holder provides the countdown and description views, and priceHolder takes the price binding
     * and the final discount text.
     */
    public PriceBindAction(PackageViewHolder2 holder, PackagePageAdapter adapter, PackageViewHolder2 priceHolder, SubscriptionProductDetailWithTemplateInfo productInfo, boolean hasOffer) {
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
        PackageViewHolder2 holder1 = holder;
        // The text must be copied before descView is hidden, otherwise the countdown would show
        // whatever text it had before.
        holder1.countdownHolder.setText(holder1.descView.getText());
        // Invisible keeps descView's space, so the row height does not change.
        LiveUtilsKt.setInvisible(holder.descView);
        PackagePageAdapter pageAdapter = adapter;
        PackageViewHolder2 priceHolder1 = priceHolder;
        SubscriptionProductDetailWithTemplateInfo productInfo1 = productInfo;
        // Throws NullPointerException if adapter is null, before the static call.
        pageAdapter.getClass();
        PackagePageAdapter.bindPriceText(priceHolder1, productInfo1);
        ScalableTextView2 priceText = priceHolder.discountView;
        SubscriptionProductDetailWithTemplateInfo productInfo2 = productInfo;
        boolean hasOffer1 = hasOffer;
        // This call comes after bindPriceText, so it replaces any discount text bindPriceText set.
        // With isAutoRenewal false, no span is applied and the text is just the price string.
        priceText.setText(PriceSpanBuilder2.buildPriceSpannable(priceText, SubscriptionPackageUtils.getPriceText(productInfo2, true), false, hasOffer1));
        return Unit.INSTANCE;
    }
}
