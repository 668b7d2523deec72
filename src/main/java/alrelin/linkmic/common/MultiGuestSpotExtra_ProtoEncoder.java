/*
 * Writes a MultiGuestSpotExtra to protobuf wire form through ProtoWriter2. Fields 1 to 6 are
 * always written as varints, so false and zero values still reach the wire. Field 7 is a
 * length-delimited nested message, written only when socialGameUser is set.
 */
package alrelin.linkmic.common;

import app.ui.ProtoEncoder;
import app.ui.ProtoWireHelper;
import app.ui.ProtoWriter2;

public final class MultiGuestSpotExtra_ProtoEncoder implements ProtoEncoder {
   @Override
   public final void encode(ProtoWriter2 writer, Object obj) {
      // The cast throws ClassCastException for any other type. A null obj fails with a
      // NullPointerException on the first field read.
      MultiGuestSpotExtra impl = (MultiGuestSpotExtra) obj;
      boolean isEnlarged = impl.isEnlarged;
      // Wire type 0 marks a varint, and booleans go out as 1 or 0. So isEnlarged true yields the
      // tag for field 1 followed by the value 1.
      writer.writeTag(1, 0);
      writer.writeVarint32(isEnlarged ? 1 : 0);
      boolean isSingleZoomEnabled = impl.isSingleZoomEnabled;
      writer.writeTag(2, 0);
      writer.writeVarint32(isSingleZoomEnabled ? 1 : 0);
      boolean isDoubleZoomEnabled = impl.isDoubleZoomEnabled;
      writer.writeTag(3, 0);
      writer.writeVarint32(isDoubleZoomEnabled ? 1 : 0);
      boolean isSwitchSpotEnabled = impl.isSwitchSpotEnabled;
      writer.writeTag(4, 0);
      writer.writeVarint32(isSwitchSpotEnabled ? 1 : 0);
      int spotRank = impl.spotRank;
      writer.writeTag(5, 0);
      writer.writeInt32(spotRank);
      int contentPositionType = impl.contentPositionType;
      writer.writeTag(6, 0);
      writer.writeInt32(contentPositionType);
      if (impl.socialGameUser != null) {
         SocialGameUserSpotExtra bean = impl.socialGameUser;
         // Wire type 2 needs the payload's byte length before the payload, so the size is worked
         // out first and the inner fields follow it.
         writer.writeTag(7, 2);
         // length prefix of the nested message
         int fieldSize = ProtoWireHelper.intFieldSize(1, bean.gameJustDanceUserStatus) + ProtoWireHelper.tagSize(2) + ProtoWireHelper.tagSize(3);
         writer.writeVarint32(fieldSize);
         // writeFields writes no tag or length of its own, which is why both are written just
         // above.
         SocialGameUserSpotExtra_ProtoEncoder.writeFields(writer, bean);
      }
   }
}
