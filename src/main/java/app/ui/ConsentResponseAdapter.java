/*
 * Sizes and decodes ConsentResponse. The nested popup and each consent entry go through their own
 * types' adapters, and da_info goes through STRING. The decode loop runs until the reader reports
 * the end of the message.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ConsentResponseAdapter extends ProtoAdapter<ConsentResponse> {
   public ConsentResponseAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ConsentResponse.class);
   }

   public int encodedSize(ConsentResponse value) {
      int popupSize = DialogInfo4.ADAPTER.encodedSizeWithTag(1, value.popup);
      int consentInfosSize = CollectionPoint.ADAPTER.asRepeated().encodedSizeWithTag(2, value.consent_infos);
      // Tag 200 needs a two-byte key, because (200 << 3) | 2 = 1602 is above the one-byte varint
      // limit of 127. A da_info of "abc" therefore costs 2 + 1 + 3 = 6 bytes, and null costs 0.
      int daInfoSize = STRING.encodedSizeWithTag(200, value.da_info);
      return popupSize + consentInfosSize + daInfoSize + value.unknownFields().size();
   }

   public void encode(ProtoWriter writer, ConsentResponse value) throws IOException {
      // Writes nothing.
   }

   public ConsentResponse decode(ProtoReader reader) throws IOException {
      ConsentResponse message = new ConsentResponse();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return message;
         }

         if (tag != 1) {
            if (tag != 2) {
               // Tag 200 is tested last in the chain. A repeated tag 1 or 200 replaces the earlier
               // value, while every tag 2 adds one more CollectionPoint.
               if (tag != 200) {
                  // Unknown fields are read and dropped.
                  FieldEncoding encoding = reader.peekFieldEncoding();
                  encoding.rawProtoAdapter().decode(reader);
               } else {
                  message.da_info = STRING.decode(reader);
               }
            } else {
               message.consent_infos.add(CollectionPoint.ADAPTER.decode(reader));
            }
         } else {
            message.popup = DialogInfo4.ADAPTER.decode(reader);
         }
      }
   }
}
