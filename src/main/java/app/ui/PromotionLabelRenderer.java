/*
 * Renders a promotion label in three steps: look up the config for the label's type, convert the
 * label and config into a layout, then build a countdown view from that layout.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel;

import unnamed.PromotionLabelConfigs;

public final class PromotionLabelRenderer implements PromotionLabelRendererApi {
   @Override
   public final PromotionLabelView render(Context context, PromotionLabel promotionLabel) {
      PromotionStyle3 layout = PromotionLabelConverter.toLabelLayout(promotionLabel, context, PromotionLabelConfigs.getPromotionLabelConfig(promotionLabel.getType()));
      return PromotionViewFactory2.createCountDownView(context, layout);
   }
}
