/*
 * A sticker recommendation that adds a title and subtitle and always passes
 * REPLY_STICKER_RECOMMENDATION as its notice type.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;

import java.util.List;

public final class ReplyStickerRecommendation extends StickerRecommendation {
   public final String title;
   public final String subtitle;

   public ReplyStickerRecommendation(String title, String subtitle, List<StickerItem> stickers) {
      super(stickers, ChatNoticeType.REPLY_STICKER_RECOMMENDATION);
      this.title = title;
      this.subtitle = subtitle;
   }
}
