/*
 * Reads and writes ExpireTime in protobuf form; decode loops over field keys, keeping field 1 as
 * an int64 and discarding any other, and encode writes field 1 then the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ExpireTimeAdapter extends ProtoAdapter<ExpireTime> {
   public ExpireTimeAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ExpireTime.class);
   }

   @Override
   public ExpireTime decode(ProtoReader reader) throws IOException {
      ExpireTime message = new ExpireTime();
      long token = reader.beginMessage();

      while (true) {
         while (true) {
            int tag = reader.nextTag();
            // The reader signals the message's end with -1; the token pairs this endMessage with
            // beginMessage.
            if (tag == -1) {
               reader.endMessage(token);
               return message;
            }

            if (tag != 1) {
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               // Consumes the unrecognised value according to its wire type so parsing stays
               // aligned.
               fieldEncoding.rawProtoAdapter().decode(reader);
            } else {
               message.expire_time = ProtoAdapter.INT64.decode(reader);
            }
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, ExpireTime value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.expire_time);
      writer.writeBytes(value.unknownFields());
   }

   @Override
   public int encodedSize(ExpireTime value) {
      // For expire_time 1000: one key byte plus a two-byte varint, giving 3.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.expire_time) + value.unknownFields().size();
   }
}
