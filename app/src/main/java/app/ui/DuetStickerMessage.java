/*
 * Wire protobuf message with a repeated list of invited user IDs, a mic permission flag and
 * sticker text, which DuetStickerMessageAdapter reads and writes by tag.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class DuetStickerMessage extends Message<DuetStickerMessage, DuetStickerMessageBuilder> {
   public static final ProtoAdapter<DuetStickerMessage> ADAPTER = new DuetStickerMessageAdapter();
   public Boolean micPermissionOn;
   public String stickerContent;
   /**
    * Starts as an empty, non-null list so that decode can append each tag 1 value directly.
    */
   public List<String> invitedToDuetUserIds = ListUtils.newMutableList();

   public DuetStickerMessage() {
      super(ADAPTER, ByteString.EMPTY);
   }

   public DuetStickerMessageBuilder createBuilder() {
      return null;
   }

   @Override
   public Message.Builder newBuilder() {
      this.createBuilder();
      return null;
   }
}
