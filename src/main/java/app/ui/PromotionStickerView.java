/*
 * Declares the promotion-sticker operations: bind stickers into a BadgeView, capped by an optional
 * count; build an image request from a url; style text; attach to a container; and clear.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionSticker;

import java.util.List;

public interface PromotionStickerView extends PriceBinder<PriceBindingState> {
   void applyStyle(int style, Context context, TuxTextView textView, boolean flag);

   void clear();

   void bindStickers(BadgeView badgeView, List<PromotionSticker> stickers, Integer maxCount);

   ImageRequest createStickerView(Context context, String url);

   void setTextStyle(TuxTextView textView, Context context, boolean flag);

   void attachTo(ViewGroup container);
}
