/*
 * Encodes PlayerParams as a length-delimited message with its single nested field at tag 1,
 * decoding through a PlayerParamsBuilder whose build runs when nextTag returns -1. encodedSize
 * counts that tag plus the unknown-field bytes that encode appends.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PlayerParamsAdapter extends ProtoAdapter {
   public PlayerParamsAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, PlayerParams.class);
   }

   @Override
   public final Object decode(ProtoReader reader) {
      PlayerParamsBuilder builder = new PlayerParamsBuilder();
      long beginMessage = reader.beginMessage();

      while (true) {
         int nextTag = reader.nextTag();
         if (nextTag == -1) {
            reader.endMessage(beginMessage);
            return builder.build();
         }

         // Other tags are read with their peeked raw encoding and kept as unknown fields; a
         // repeated tag 1 keeps the last value.
         if (nextTag != 1) {
            FieldEncoding encoding = reader.peekFieldEncoding();
            builder.addUnknownField(nextTag, encoding, encoding.rawProtoAdapter().decode(reader));
         } else {
            builder.player = MoltenFfiInstanceMsg2.ADAPTER.decode(reader);
         }
      }
   }

   @Override
   public final void encode(ProtoWriter writer, Object o) {
      PlayerParams value = (PlayerParams) o;
      MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(writer, 1, value.player);
      writer.writeBytes(value.unknownFields());
   }

   @Override
   public final int encodedSize(Object o) {
      PlayerParams value = (PlayerParams) o;
      return MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(1, value.player) + value.unknownFields().size();
   }

   @Override
   public final Object redact(Object value) {
      PlayerParamsBuilder builder = ((PlayerParams) value).newBuilder();
      // The copy's nested player is redacted and its unknown fields cleared before rebuilding.
      builder.player = MoltenFfiInstanceMsg2.ADAPTER.redact(builder.player);
      builder.clearUnknownFields();
      return builder.build();
   }
}
