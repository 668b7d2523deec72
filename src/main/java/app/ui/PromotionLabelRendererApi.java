/*
 * Contract for turning a PromotionLabel into a PromotionLabelView within a given Context.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel;

public interface PromotionLabelRendererApi extends PriceStyleMarker<AnchorView7> {
   PromotionLabelView render(Context context, PromotionLabel label);
}
