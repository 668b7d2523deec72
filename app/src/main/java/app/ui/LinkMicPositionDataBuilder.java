/*
 * Mutable builder for LinkMicPositionData2: callers set the public link field, and build refuses
 * to create a message while it is null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class LinkMicPositionDataBuilder extends Message.Builder<LinkMicPositionData2, LinkMicPositionDataBuilder> {
   public LinkMicLinkPosData link;

   public LinkMicPositionDataBuilder() {
   }

   public LinkMicPositionData2 build() {
      if(this.link == null) {
         // Wire reports the missing required field by name and the exception is thrown here, so
         // build never returns a message without a link.
         throw Internal.missingRequiredFields(new Object[]{this.link, "link"});
      }

      return new LinkMicPositionData2(this.link, this.buildUnknownFields());
   }
}
