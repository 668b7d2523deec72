/*
 * Converts BcLabelDisplayType to and from protobuf bytes: decode scans field keys until the reader
 * reports the end, storing field 1 and skipping others, while encode and encodedSize write or
 * measure field 1 followed by the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BcLabelDisplayTypeAdapter extends ProtoAdapter<BcLabelDisplayType> {
   public BcLabelDisplayTypeAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, BcLabelDisplayType.class);
   }

   @Override
   public BcLabelDisplayType decode(ProtoReader reader) throws IOException {
      BcLabelDisplayType message = new BcLabelDisplayType();
      long token = reader.beginMessage();

      while (true) {
         while (true) {
            int tag = reader.nextTag();
            // -1 marks the end of this message; endMessage closes it with the token from
            // beginMessage.
            if (tag == -1) {
               reader.endMessage(token);
               return message;
            }

            if (tag != 1) {
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               // Reads and discards the unknown value so the next nextTag starts at a field key.
               fieldEncoding.rawProtoAdapter().decode(reader);
            } else {
               // If field 1 appears more than once, the last value wins.
               message.bc_label_display_type = ProtoAdapter.INT32.decode(reader);
            }
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, BcLabelDisplayType value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.bc_label_display_type);
      writer.writeBytes(value.unknownFields());
   }

   @Override
   public int encodedSize(BcLabelDisplayType value) {
      // For value 5 this is one key byte plus one varint byte, 2 in total.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.bc_label_display_type) + value.unknownFields().size();
   }
}
