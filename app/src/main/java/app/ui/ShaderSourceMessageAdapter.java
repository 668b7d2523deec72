/*
 * Converts ShaderSourceMessage to and from protobuf wire format with Wire, mapping tag 1 to
 * fragment and tag 2 to vertex. decode loops over the tags into a new message until nextTag
 * returns -1. encode and encodedSize list the same fields in the same order, so the size matches
 * the bytes written.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ShaderSourceMessageAdapter extends ProtoAdapter<ShaderSourceMessage> {
   public ShaderSourceMessageAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ShaderSourceMessage.class);
   }

   @Override
   public ShaderSourceMessage decode(ProtoReader reader) throws IOException {
      ShaderSourceMessage message = new ShaderSourceMessage();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return message;
         }

         if (tag != 1) {
            if (tag != 2) {
               // Any other tag is read and dropped, so it is neither stored nor encoded again.
               reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
               message.vertex = ProtoAdapter.STRING.decode(reader);
            }
         } else {
            // If a tag repeats, the last value read wins.
            message.fragment = ProtoAdapter.STRING.decode(reader);
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, ShaderSourceMessage message) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, message.fragment);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, message.vertex);
      writer.writeBytes(message.unknownFields());
   }

   @Override
   public int encodedSize(ShaderSourceMessage message) {
      // Null strings add nothing to the size, matching encode, which skips them.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, message.fragment) + ProtoAdapter.STRING.encodedSizeWithTag(2, message.vertex) + message.unknownFields().size();
   }
}
