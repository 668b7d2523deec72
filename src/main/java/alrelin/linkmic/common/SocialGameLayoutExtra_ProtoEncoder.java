/*
 * Writes a SocialGameLayoutExtra as eight top-level protobuf fields. writeFields does the work and
 * is public static, so a caller can emit these fields inside an enclosing message after writing
 * its own tag and length. encode only casts and delegates.
 */
package alrelin.linkmic.common;

import app.ui.ProtoEncoder;
import app.ui.ProtoWireHelper;
import app.ui.ProtoWriter2;

public final class SocialGameLayoutExtra_ProtoEncoder implements ProtoEncoder {
   public static void writeFields(ProtoWriter2 writer, SocialGameLayoutExtra impl) {
      int gameId = impl.gameId;
      writer.writeTag(1, 0);
      writer.writeInt32(gameId);
      int gameJustDanceStatus = impl.gameJustDanceStatus;
      writer.writeTag(2, 0);
      writer.writeInt32(gameJustDanceStatus);
      // The three long fields use writeVarint64 with wire type 0, so values beyond the int range
      // are kept whole.
      long gameSessionId = impl.gameSessionId;
      writer.writeTag(3, 0);
      writer.writeVarint64(gameSessionId);
      long gameStartPlayMs = impl.gameStartPlayMs;
      writer.writeTag(4, 0);
      writer.writeVarint64(gameStartPlayMs);
      long gameOptionId = impl.gameOptionId;
      writer.writeTag(5, 0);
      writer.writeVarint64(gameOptionId);
      // writeStringField takes the field number directly, so no writeTag call comes before these
      // three lines.
      ProtoWireHelper.writeStringField(writer, 6, impl.lokiPanelName);
      ProtoWireHelper.writeStringField(writer, 7, impl.requiredLokiResourceId);
      ProtoWireHelper.writeStringField(writer, 8, impl.optionalLokiResourceId);
   }

   @Override
   public final void encode(ProtoWriter2 writer, Object obj) {
      SocialGameLayoutExtra_ProtoEncoder.writeFields(writer, (SocialGameLayoutExtra) obj);
   }
}
