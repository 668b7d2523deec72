/*
 * Protobuf codec for Suggestion that maps tags 1 to 4 onto sug_reason, sug_reason_type,
 * sug_icon_uri and sug_icon_type. decode loops over the tags into a new message. encode writes the
 * same tags in ascending order, followed by the unknown bytes. encodedSize must agree with what
 * encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SuggestionAdapter extends ProtoAdapter<Suggestion> {
   public SuggestionAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, Suggestion.class);
   }

   public final Suggestion decode(ProtoReader reader) throws IOException {
      Suggestion message = new Suggestion();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         // A -1 tag marks the end of this message; endMessage consumes the token from beginMessage
         // before the filled message is returned.
         if(tag == -1) {
            reader.endMessage(token);
            return message;
         }

         // A tag seen twice overwrites the earlier value, so the last occurrence in the input
         // wins.
         if(tag != 1) {
            if(tag != 2) {
               if(tag != 3) {
                  if(tag != 4) {
                     // Unknown fields are read and dropped.
                     FieldEncoding encoding = reader.peekFieldEncoding();
                     ProtoAdapter<?> rawAdapter = encoding.rawProtoAdapter();
                     rawAdapter.decode(reader);
                  } else {
                     message.sug_icon_type = STRING.decode(reader);
                  }
               } else {
                  message.sug_icon_uri = STRING.decode(reader);
               }
            } else {
               message.sug_reason_type = STRING.decode(reader);
            }
         } else {
            message.sug_reason = STRING.decode(reader);
         }
      }
   }

   public final void encode(ProtoWriter writer, Suggestion value) throws IOException {
      // Wire writes nothing for a null value here, so an unset string adds no bytes to the output.
      STRING.encodeWithTag(writer, 1, value.sug_reason);
      STRING.encodeWithTag(writer, 2, value.sug_reason_type);
      STRING.encodeWithTag(writer, 3, value.sug_icon_uri);
      STRING.encodeWithTag(writer, 4, value.sug_icon_type);
      // Messages produced by decode carry empty unknown fields, because decode reads unknown tags
      // without keeping them.
      writer.writeBytes(value.unknownFields());
   }

   public final int encodedSize(Suggestion value) {
      // Example: sug_reason "ok" alone gives 1 tag byte + 1 length byte + 2 = 4 bytes.
      return STRING.encodedSizeWithTag(1, value.sug_reason) + STRING.encodedSizeWithTag(2, value.sug_reason_type) + STRING.encodedSizeWithTag(3, value.sug_icon_uri) + STRING.encodedSizeWithTag(4, value.sug_icon_type) + value.unknownFields().size();
   }
}
