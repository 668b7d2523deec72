/*
 * Converts DuetStickerMessage to and from protobuf wire format with Wire: tag 1 is the repeated
 * invited user ID list, tag 2 the boolean and tag 3 the sticker string. decode fills a fresh
 * message field by field until the reader signals the end. encode and encodedSize must list the
 * same tags in the same order, so that the computed size matches the bytes written.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DuetStickerMessageAdapter extends ProtoAdapter<DuetStickerMessage> {
   public DuetStickerMessageAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, DuetStickerMessage.class);
   }

   @Override
   public DuetStickerMessage decode(ProtoReader reader) throws IOException {
      DuetStickerMessage message = new DuetStickerMessage();
      // The token from beginMessage must be passed back to endMessage once nextTag returns -1.
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return message;
         }

         if (tag != 1) {
            if (tag != 2) {
               if (tag != 3) {
                  // Any tag other than 1 to 3 is read with the raw adapter for its wire encoding
                  // and then discarded, so unexpected fields are skipped instead of failing, and
                  // they are not kept in unknownFields.
                  reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
               } else {
                  message.stickerContent = ProtoAdapter.STRING.decode(reader);
               }
            } else {
               // If tag 2 or tag 3 appears more than once, the last value read wins.
               message.micPermissionOn = ProtoAdapter.BOOL.decode(reader);
            }
         } else {
            // Each tag 1 occurrence appends one ID, so the IDs keep their wire order and
            // duplicates are kept.
            message.invitedToDuetUserIds.add(ProtoAdapter.STRING.decode(reader));
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, DuetStickerMessage message) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, message.invitedToDuetUserIds);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, message.micPermissionOn);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, message.stickerContent);
      writer.writeBytes(message.unknownFields());
   }

   @Override
   public int encodedSize(DuetStickerMessage message) {
      // Null singular fields add nothing to the size, matching encode, which skips them.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, message.invitedToDuetUserIds) + ProtoAdapter.BOOL.encodedSizeWithTag(2, message.micPermissionOn) + ProtoAdapter.STRING.encodedSizeWithTag(3, message.stickerContent) + message.unknownFields().size();
   }
}
