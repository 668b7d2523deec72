/*
 * Wire protobuf adapter for RefreshMessageEntity, which has two int64 fields: tag 1 holds the
 * server message id and tag 2 the version. Decoding fills a RefreshMessageEntityBuilder one field
 * at a time. Encoding writes both tags and then the retained unknown bytes, and encodedSize must
 * match encode's output byte for byte.
 */
package app.ui;

import com.bytedance.im.core.proto.status_message.RefreshMessageEntity;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RefreshMessageEntityAdapter extends ProtoAdapter<RefreshMessageEntity> {
   public RefreshMessageEntityAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, RefreshMessageEntity.class);
   }

   @Override
   public final RefreshMessageEntity decode(ProtoReader reader) throws IOException {
      RefreshMessageEntityBuilder builder = new RefreshMessageEntityBuilder();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         // A tag of -1 marks the end of this message, and endMessage must receive the token from
         // beginMessage before the builder is built.
         if (tag == -1) {
            reader.endMessage(token);
            return builder.build();
         }

         if (tag != 1) {
            if (tag != 2) {
               // Unknown tags are kept with their wire encoding so that encode can write them back
               // unchanged.
               FieldEncoding encoding = reader.peekFieldEncoding();
               builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            } else {
               // A repeated tag overwrites the earlier value, so the last occurrence wins.
               builder.version = INT64.decode(reader);
            }
         } else {
            builder.serverMessageId = INT64.decode(reader);
         }
      }
   }

   @Override
   public final void encode(ProtoWriter writer, RefreshMessageEntity entity) throws IOException {
      INT64.encodeWithTag(writer, 1, entity.server_message_id);
      INT64.encodeWithTag(writer, 2, entity.version);
      // Unknown fields go last, after the known tags, which is why encodedSize adds their size at
      // the end.
      writer.writeBytes(entity.unknownFields());
   }

   @Override
   public final int encodedSize(RefreshMessageEntity entity) {
      // For example, id 5 and version 1 each take one tag byte plus one varint byte, so 4 bytes
      // plus the unknown fields' size.
      return INT64.encodedSizeWithTag(1, entity.server_message_id) + INT64.encodedSizeWithTag(2, entity.version) + entity.unknownFields().size();
   }

   @Override
   public final RefreshMessageEntity redact(RefreshMessageEntity entity) {
      // Keeps both known fields and drops only the unknown ones.
      RefreshMessageEntityBuilder builder = entity.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
   }
}
