/*
 * Wire adapter that converts LinkMicAvatar to protobuf bytes and back: tag 1 is length-delimited
 * bytes, tag 2 a string, then any unknown fields. Decoding goes through LinkMicAvatarBuilder, so a
 * message lacking tag 2 fails, while a missing tag 1 leaves avatar null.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicAvatarAdapter extends ProtoAdapter<LinkMicAvatar> {
   public LinkMicAvatarAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, LinkMicAvatar.class);
   }

   @Override
   public final LinkMicAvatar decode(ProtoReader reader) throws IOException {
      LinkMicAvatarBuilder builder = new LinkMicAvatarBuilder();

      long token = reader.beginMessage();
      while (true) {
         int tag = reader.nextTag();
         switch (tag) {
          case -1: {
            reader.endMessage(token);
            return builder.build();
          }
          // Repeated tags overwrite, so the last occurrence wins.
          case 1: {builder.avatar  = ProtoAdapter.BYTES.decode(reader);
            break;
          }
          case 2: {builder.link_mic_id  = ProtoAdapter.STRING.decode(reader);
            break;
          }
          // Unrecognized tags are read raw with their wire encoding and stored, keeping them for
          // re-encoding.
          default: {FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
          }
         }
      }
   }

   @Override
   public final void encode(ProtoWriter writer, LinkMicAvatar object) throws IOException {
      // A null avatar writes nothing for tag 1.
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, object.avatar);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, object.link_mic_id);
      writer.writeBytes(object.unknownFields());
   }

   @Override
   public final int encodedSize(LinkMicAvatar object) {
      // With avatar null and link_mic_id "ab", the size is 0 + 4: one tag byte, one length byte
      // and two UTF-8 bytes.
      int size = ProtoAdapter.BYTES.encodedSizeWithTag(1, object.avatar);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, object.link_mic_id);
      size += object.unknownFields().size();
      return size;
   }

   @Override
   public final LinkMicAvatar redact(LinkMicAvatar object) {
      LinkMicAvatarBuilder builder = object.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
   }
}
