/*
 * Collects the four fields during decoding, or when newBuilder copies them from a message. build()
 * requires display_id, layout_style and max_position and otherwise hands all three names and
 * values to EmptyListHolder.missingRequiredFields. user_setting may stay null, and the unknown
 * fields gathered so far are passed to the message constructor.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicMultiLiveBizCreateChannelParamsBuilder extends Message.Builder<LinkMicMultiLiveBizCreateChannelParams2, LinkMicMultiLiveBizCreateChannelParamsBuilder> {
   public LinkMicAnchorWindowsDisplayType display_id;
   public LinkMicLayoutStyle layout_style;
   public Long max_position;
   public LinkMicBizCreateChannelUserSetting user_setting;

   public final LinkMicMultiLiveBizCreateChannelParams2 build() {
      LinkMicAnchorWindowsDisplayType displayId = this.display_id;
      if (displayId == null || this.layout_style == null || this.max_position == null) {
         // missingRequiredFields always throws
         EmptyListHolder.missingRequiredFields(displayId, "display_id", this.layout_style, "layout_style", this.max_position, "max_position");
         throw null;
      }
      return new LinkMicMultiLiveBizCreateChannelParams2(this.display_id, this.layout_style, this.max_position, this.user_setting, this.buildUnknownFields());
   }
}
