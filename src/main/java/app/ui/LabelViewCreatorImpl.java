/*
 * Creates a count-down label view for a promotion label. The label is laid out with the config for
 * its type, sized to wrap its content in width and to match the anchor view's height, and prepared
 * before the layout params are set.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel;

import unnamed.PromotionLabelConfigs;

public final class LabelViewCreatorImpl implements AltPromotionLabelRendererApi {
    public final AnchorView7 anchorView;

    public LabelViewCreatorImpl(AnchorView7 anchorView) {
        this.anchorView = anchorView;
    }

    @Override
    public final PromotionCountDownView createLabelView(Context context, PromotionLabel label) {
        PromotionViewFactory2 factory = PromotionViewFactory2.INSTANCE;
        PromotionStyle3 style = PromotionLabelConverter.toLabelLayout(label, context, PromotionLabelConfigs.getPromotionLabelConfig(label.getType()));
        factory.getClass();
        PromotionCountDownView countDownView = PromotionViewFactory2.createCountDownView(context, style);
        // -2 is WRAP_CONTENT; the height is read from the anchor at creation, so later anchor
        // resizes do not reach this view.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-2, this.anchorView.getHeight());
        ViewAttachTracker.prepareView(countDownView);
        countDownView.setLayoutParams(layoutParams);
        return countDownView;
    }
}
