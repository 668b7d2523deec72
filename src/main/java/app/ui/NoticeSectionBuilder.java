/*
 * State transformer that fills one slot of an OspBottomState, the ninth argument after the state,
 * with a newly built BottomPriceVO. Text and color are read from their holders each time invoke
 * runs. The visibility flag and the text style are fixed when the builder is made.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NoticeSectionBuilder extends LambdaBase implements Function1 {

    /**
     * This is a plain boolean, unlike the holder-backed fields, so later changes made by the
     * caller are not seen.
     */
    public final boolean showNoticeHolder;
    public final ValueBox<String> textContentHolder;
    public final ValueBox<Integer> textColorHolder;
    public final String textStyle;
    public final ValueBox<PriceFadeAnimationInfo> priceDataHolder;

    public NoticeSectionBuilder(boolean showNoticeHolder,
                                 ValueBox<String> textContentHolder,
                                 ValueBox<Integer> textColorHolder,
                                 String textStyle,
                                 ValueBox<PriceFadeAnimationInfo> priceDataHolder) {
        super(1);
        this.showNoticeHolder = showNoticeHolder;
        this.textContentHolder = textContentHolder;
        this.textColorHolder = textColorHolder;
        this.textStyle = textStyle;
        this.priceDataHolder = priceDataHolder;
    }

    @Override
    public Object invoke(Object state) {
        // A receiver that is not an OspBottomState throws ClassCastException.
        OspBottomState bottomState = (OspBottomState) state;
        return OspBottomState.copy$default(bottomState, null, null, null, null, null, null, null, null,
                new BottomPriceVO(
                        new ButtonEnabledState(showNoticeHolder, 2),
                        textContentHolder.element,
                        32,
                        textColorHolder.element,
                        null,
                        textStyle,
                        null,
                        priceDataHolder.element,
                        208),
                null, 767);
    }
}
