/*
 * Protobuf codec for LogisticsDescriptionList: decode appends one TemplateText2 per field-1 entry
 * and skips other fields until -1 closes the message, while encodedSize sums the repeated field
 * and unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LogisticsDescriptionListAdapter extends ProtoAdapter<LogisticsDescriptionList> {
   public LogisticsDescriptionListAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, LogisticsDescriptionList.class);
   }

   @Override
   public LogisticsDescriptionList decode(ProtoReader reader) throws IOException {
      LogisticsDescriptionList message = new LogisticsDescriptionList();
      long token = reader.beginMessage();

      while (true) {
         while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
               reader.endMessage(token);
               return message;
            }

            if (tag != 1) {
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               // The unknown value is consumed by its wire encoding so the next key is read
               // correctly.
               fieldEncoding.rawProtoAdapter().decode(reader);
            } else {
               // Each occurrence adds one element in wire order, decoded as a nested message by
               // TemplateText2.ADAPTER.
               message.additional_logistics_descriptions.add(TemplateText2.ADAPTER.decode(reader));
            }
         }
      }
   }

   // No fields are written
   @Override
   public void encode(ProtoWriter writer, LogisticsDescriptionList value) {
   }

   @Override
   public int encodedSize(LogisticsDescriptionList value) {
      // Per element a key byte, a length varint and the element's bytes; two 3-byte elements give
      // 5 + 5 = 10.
      return TemplateText2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.additional_logistics_descriptions) + value.unknownFields().size();
   }
}
