/*
 * Protobuf codec for SimilarTag: decode loops over keys, keeping field 1 as a bool and dropping
 * others; encode and encodedSize cover field 1 and the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SimilarTagAdapter extends ProtoAdapter<SimilarTag> {
   public SimilarTagAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, SimilarTag.class);
   }

   @Override
   public SimilarTag decode(ProtoReader reader) throws IOException {
      SimilarTag message = new SimilarTag();
      long token = reader.beginMessage();

      while (true) {
         while (true) {
            int tag = reader.nextTag();
            // -1 from nextTag ends this message; endMessage needs the matching token.
            if (tag == -1) {
               reader.endMessage(token);
               return message;
            }

            if (tag != 1) {
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               // Reads past the unrecognised value according to its wire type, keeping the reader
               // aligned.
               fieldEncoding.rawProtoAdapter().decode(reader);
            } else {
               // Later occurrences of field 1 replace earlier ones.
               message.similar_tag = ProtoAdapter.BOOL.decode(reader);
            }
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, SimilarTag value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.similar_tag);
      writer.writeBytes(value.unknownFields());
   }

   @Override
   public int encodedSize(SimilarTag value) {
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.similar_tag) + value.unknownFields().size();
   }
}
