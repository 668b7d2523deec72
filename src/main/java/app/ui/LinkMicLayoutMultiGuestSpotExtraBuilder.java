/*
 * Mutable holder that collects the seven field values, from the adapter's decode or from
 * newBuilder. It turns them into an immutable LinkMicLayoutMultiGuestSpotExtra2, together with any
 * unknown fields gathered on the base builder.
 */
package app.ui;

import com.squareup.wire.Message;

import okio.ByteString;

public final class LinkMicLayoutMultiGuestSpotExtraBuilder extends Message.Builder<LinkMicLayoutMultiGuestSpotExtra2, LinkMicLayoutMultiGuestSpotExtraBuilder> {
   public Boolean isEnlarged;
   public Boolean isSingleZoomEnabled;
   public Boolean isDoubleZoomEnabled;
   public Boolean isSwitchSpotEnabled;
   public Long spotRank;
   public Long contentPositionType;
   public ByteString socialGameUser;

   public LinkMicLayoutMultiGuestSpotExtra2 build() {
      Boolean enlarged = this.isEnlarged;
      // All six required fields must be set. If any is null, the helper receives each value paired
      // with its field name, and build never returns a message. socialGameUser alone may stay
      // null.
      if (enlarged == null || this.isSingleZoomEnabled == null || this.isDoubleZoomEnabled == null || this.isSwitchSpotEnabled == null || this.spotRank == null || this.contentPositionType == null) {
         ListUtils15.throwMissingRequiredFields(enlarged, "is_enlarged", this.isSingleZoomEnabled, "is_single_zoom_enabled", this.isDoubleZoomEnabled, "is_double_zoom_enabled", this.isSwitchSpotEnabled, "is_switch_spot_enabled", this.spotRank, "spot_rank", this.contentPositionType, "content_position_type");
         throw null;
      } else {
         return new LinkMicLayoutMultiGuestSpotExtra2(this.isEnlarged, this.isSingleZoomEnabled, this.isDoubleZoomEnabled, this.isSwitchSpotEnabled, this.spotRank, this.contentPositionType, this.socialGameUser, this.buildUnknownFields());
      }
   }
}
