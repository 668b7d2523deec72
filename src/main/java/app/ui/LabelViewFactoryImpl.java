/*
 * Builds the promotion count-down label for PromotionLabelRendererApi, with the same steps as
 * LabelViewCreatorImpl: a per-type label config, wrap-content width and a height taken from the
 * anchor view.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel;

import unnamed.PromotionLabelConfigs;

public final class LabelViewFactoryImpl implements PromotionLabelRendererApi {
    public final AnchorView7 anchorView;

    public LabelViewFactoryImpl(AnchorView7 anchorView) {
        this.anchorView = anchorView;
    }

    @Override
    public final PromotionCountDownView createLabelView(Context context, PromotionLabel label) {
        PromotionViewFactory2 factory = PromotionViewFactory2.INSTANCE;
        PromotionStyle3 style = PromotionLabelConverter.toLabelLayout(label, context, PromotionLabelConfigs.getPromotionLabelConfig(label.getType()));
        factory.getClass();
        PromotionCountDownView countDownView = PromotionViewFactory2.createCountDownView(context, style);
        // The anchor height is read once, at creation.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-2, this.anchorView.getHeight());
        ViewAttachTracker.prepareView(countDownView);
        countDownView.setLayoutParams(layoutParams);
        return countDownView;
    }
}
