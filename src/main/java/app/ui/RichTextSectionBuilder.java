/*
 * State transformer that fills the third argument slot after the state of an OspBottomState with a
 * newly built BottomPriceVO holding price text, rich text and discount details. Holder-backed
 * values are read on each invoke. The price color and the discount flag are fixed at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import kotlin.jvm.functions.Function1;

public final class RichTextSectionBuilder extends LambdaBase implements Function1 {

    public final BooleanHolder showPriceHolder;
    public final ValueBox<String> priceHolder;
    /**
     * The color is passed through as is, so changing it needs a new builder.
     */
    public final int priceColor;
    public final ValueBox<Integer> priceTypeHolder;
    public final ValueBox<ECRichText> richTextHolder;
    /**
     * Captured once; unlike the holders, later changes made by the caller are not seen.
     */
    public final boolean showDiscount;
    public final ValueBox<PriceFadeAnimationInfo> discountInfoHolder;

    public RichTextSectionBuilder(BooleanHolder showPriceHolder,
                                   ValueBox<String> priceHolder,
                                   int priceColor,
                                   ValueBox<Integer> priceTypeHolder,
                                   ValueBox<ECRichText> richTextHolder,
                                   boolean showDiscount,
                                   ValueBox<PriceFadeAnimationInfo> discountInfoHolder) {
        super(1);
        this.showPriceHolder = showPriceHolder;
        this.priceHolder = priceHolder;
        this.priceColor = priceColor;
        this.priceTypeHolder = priceTypeHolder;
        this.richTextHolder = richTextHolder;
        this.showDiscount = showDiscount;
        this.discountInfoHolder = discountInfoHolder;
    }

    @Override
    public Object invoke(Object state) {
        // A receiver that is not an OspBottomState throws ClassCastException.
        OspBottomState bottomState = (OspBottomState) state;
        // The sixth argument to the price object is null, and only the price object is supplied to
        // the copy.
        return OspBottomState.copy$default(bottomState, null, null,
                new BottomPriceVO(
                        new ButtonEnabledState(showPriceHolder.element, 2),
                        priceHolder.element,
                        priceColor,
                        priceTypeHolder.element,
                        richTextHolder.element,
                        null,
                        showDiscount,
                        discountInfoHolder.element,
                        96),
                null, null, null, null, null, null, null, 1019);
    }
}
