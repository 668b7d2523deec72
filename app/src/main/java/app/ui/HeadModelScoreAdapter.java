/*
 * Protobuf codec for HeadModelScore: decode walks field keys until the end marker, storing field 1
 * as a double and skipping the rest; encode and encodedSize cover field 1 and the unknown-field
 * bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class HeadModelScoreAdapter extends ProtoAdapter<HeadModelScore> {
   public HeadModelScoreAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, HeadModelScore.class);
   }

   @Override
   public HeadModelScore decode(ProtoReader reader) throws IOException {
      HeadModelScore message = new HeadModelScore();
      long token = reader.beginMessage();

      while (true) {
         while (true) {
            int tag = reader.nextTag();
            // -1 ends the message; endMessage must receive the token beginMessage returned.
            if (tag == -1) {
               reader.endMessage(token);
               return message;
            }

            if (tag != 1) {
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               // Unknown values are read through the adapter for their wire encoding and dropped,
               // leaving the reader at the next key.
               fieldEncoding.rawProtoAdapter().decode(reader);
            } else {
               message.head_model_score = ProtoAdapter.DOUBLE.decode(reader);
            }
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, HeadModelScore value) throws IOException {
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.head_model_score);
      writer.writeBytes(value.unknownFields());
   }

   @Override
   public int encodedSize(HeadModelScore value) {
      // A double is fixed-width, so a set value costs one key byte plus eight bytes, 9 in total.
      return ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.head_model_score) + value.unknownFields().size();
   }
}
