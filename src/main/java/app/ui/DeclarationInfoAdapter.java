/*
 * Converts DeclarationInfo to and from the protocol-buffer wire format. decode reads tag 1 as an
 * int32 and tag 2 through AddressInfo2's adapter, while encode and encodedSize walk the same two
 * fields plus the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DeclarationInfoAdapter extends ProtoAdapter<DeclarationInfo> {
   public DeclarationInfoAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, DeclarationInfo.class);
   }

   public DeclarationInfo decode(ProtoReader reader) throws IOException {
      DeclarationInfo info = new DeclarationInfo();
      long beginMessage = reader.beginMessage();

      while(true) {
         int nextTag = reader.nextTag();
         if (nextTag == -1) {
            reader.endMessage(beginMessage);
            return info;
         }

         // Tag 1 is the type, tag 2 is the payload, and every other tag is skipped through its raw
         // wire-type adapter without being kept.
         if (nextTag != 1) {
            if (nextTag != 2) {
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               fieldEncoding.rawProtoAdapter().decode(reader);
            } else {
               // The payload is decoded in full by AddressInfo2.ADAPTER within its own
               // length-delimited bounds.
               info.declaration_payload = AddressInfo2.ADAPTER.decode(reader);
            }
         } else {
            info.declaration_type = ProtoAdapter.INT32.decode(reader);
         }
      }
   }

   public int encodedSize(DeclarationInfo info) {
      // A null payload adds 0 bytes; a 20-byte payload adds 1 tag byte, 1 length byte and 20 bytes
      // of body, which is 22 bytes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, info.declaration_type) + AddressInfo2.ADAPTER.encodedSizeWithTag(2, info.declaration_payload) + info.unknownFields().size();
   }

   public void encode(ProtoWriter writer, DeclarationInfo info) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, info.declaration_type);
      AddressInfo2.ADAPTER.encodeWithTag(writer, 2, info.declaration_payload);
      writer.writeBytes(info.unknownFields());
   }
}
