/*
 * Builder whose build returns a new DuetStickerMessage with default fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DuetStickerMessageBuilder extends Message.Builder<DuetStickerMessage, DuetStickerMessageBuilder> {
   @Override
   public DuetStickerMessage build() {
      return new DuetStickerMessage();
   }
}
