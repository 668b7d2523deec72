/*
 * Writes a SocialGameUserSpotExtra as three varint fields: the status as int32 and the two flags
 * as 1 or 0. writeFields adds no tag or length, which lets MultiGuestSpotExtra_ProtoEncoder nest
 * it as field 7 after writing that prefix. encode uses it for a top-level message.
 */
package alrelin.linkmic.common;

import app.ui.ProtoEncoder;
import app.ui.ProtoWriter2;

public final class SocialGameUserSpotExtra_ProtoEncoder implements ProtoEncoder {
   public static void writeFields(ProtoWriter2 writer, SocialGameUserSpotExtra impl) {
      int gameJustDanceUserStatus = impl.gameJustDanceUserStatus;
      // All three fields are written even when they are zero or false.
      writer.writeTag(1, 0);
      writer.writeInt32(gameJustDanceUserStatus);
      boolean isEnlarged = impl.isEnlarged;
      writer.writeTag(2, 0);
      writer.writeVarint32(isEnlarged ? 1 : 0);
      boolean isMainContent = impl.isMainContent;
      writer.writeTag(3, 0);
      writer.writeVarint32(isMainContent ? 1 : 0);
   }

   @Override
   public final void encode(ProtoWriter2 writer, Object obj) {
      SocialGameUserSpotExtra_ProtoEncoder.writeFields(writer, (SocialGameUserSpotExtra) obj);
   }
}
