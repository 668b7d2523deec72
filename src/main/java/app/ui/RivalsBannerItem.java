/*
 * A list item that wraps a rivals banner text together with highlight and visibility flags fixed
 * at construction. The compact random link-mic holder casts its items to this type and reads the
 * banner's quick cohost content.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListsData;

public class RivalsBannerItem extends BaseListItem {
   public final RivalsListsData.BannerText banner;
   public final boolean isHighlighted;
   public final boolean isVisible;

   public RivalsBannerItem(RivalsListsData.BannerText banner, boolean isHighlighted, boolean isVisible) {
      this.banner = banner;
      this.isHighlighted = isHighlighted;
      this.isVisible = isVisible;
   }
}
