/*
 * Extracts the promotion sticker list from a popup card's data, so the component can tell whether
 * it has anything to show. init copies the list, or null when there is no promotion info. isEmpty
 * treats null and an empty list the same way.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionInfo;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionSticker;

import java.util.List;

public final class PromotionStickerState extends ComponentData<PopupCardState> {
   public List<PromotionSticker> promotionStickers;

   public final List<PromotionSticker> getPromotionStickers() {
      return this.promotionStickers;
   }

   @Override
   public void init(int position, PopupCardState state) {
      // The state's data must not be null; only the promotion info inside it may be missing.
      PromotionInfo promotionInfo = state.data.getPromotionInfo();
      List<PromotionSticker> stickers;
      if (promotionInfo != null) {
         stickers = promotionInfo.getPromotionStickers();
      } else {
         stickers = null;
      }

      this.promotionStickers = stickers;
   }

   @Override
   public boolean isEmpty() {
      List<PromotionSticker> stickers = this.promotionStickers;
      boolean empty;
      // For example, null or an empty list reports empty, while a list with one sticker does not.
      if (stickers != null && !stickers.isEmpty()) {
         empty = false;
      } else {
         empty = true;
      }

      return empty;
   }

   public final void setPromotionStickers(List<PromotionSticker> stickers) {
      this.promotionStickers = stickers;
   }
}
