/*
 * Wire adapter for DaInfo2. decode loops over tagged fields until the reader reports the end and
 * fills da_info from tag 1. encodedSize adds the tagged string to any unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import java.io.IOException;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class DaInfoAdapter extends ProtoAdapter<DaInfo2> {
   public DaInfoAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, DaInfo2.class);
   }

   public int encodedSize(DaInfo2 message) {
      // A null da_info adds 0, because Wire's encodedSizeWithTag returns 0 for null.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, message.da_info) + message.unknownFields().size();
   }

   public void encode(ProtoWriter writer, DaInfo2 message) throws IOException {
   }

   public DaInfo2 decode(ProtoReader reader) throws IOException {
      DaInfo2 message = new DaInfo2();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         // nextTag returns -1 at the end of this message's bytes. endMessage needs the token from
         // beginMessage so the reader returns to the enclosing scope.
         if (tag == -1) {
            reader.endMessage(token);
            return message;
         }

         if (tag != 1) {
            // skip fields this message does not know
            reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
         } else {
            message.da_info = ProtoAdapter.STRING.decode(reader);
         }
      }
   }
}
