/*
 * Writes a MultiGuestSpotNonSeiExtra as one optional nested message in field 1, which holds the
 * game score as its own field 1. A null socialGameUser produces no output at all.
 */
package alrelin.linkmic.common;

import app.ui.ProtoEncoder;
import app.ui.ProtoWireHelper;
import app.ui.ProtoWriter2;

public final class MultiGuestSpotNonSeiExtra_ProtoEncoder implements ProtoEncoder {
   @Override
   public final void encode(ProtoWriter2 writer, Object obj) {
      MultiGuestSpotNonSeiExtra impl = (MultiGuestSpotNonSeiExtra) obj;
      if (impl.socialGameUser != null) {
         SocialGameUserSpotNonSeiExtra bean = impl.socialGameUser;
         writer.writeTag(1, 2);
         int fieldSize = ProtoWireHelper.intFieldSize(1, bean.gameScore);
         writer.writeVarint32(fieldSize);
         // The inner field is written inline here, not through a separate encoder. Its tag and
         // value must stay in step with the size written just above.
         int gameScore = bean.gameScore;
         writer.writeTag(1, 0);
         writer.writeInt32(gameScore);
      }
   }
}
