/*
 * Protobuf codec for NamedIconItem. decode reads the tags into a new message through a chain of
 * tag checks, passing the nested icon and formatted_name bodies to their own adapters. encodedSize
 * totals all five fields plus the unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class NamedIconItemAdapter extends ProtoAdapter<NamedIconItem> {
   public NamedIconItemAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, NamedIconItem.class);
   }

   public final NamedIconItem decode(ProtoReader reader) throws IOException {
      NamedIconItem message = new NamedIconItem();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         // A -1 from nextTag ends the loop, after endMessage closes the scope opened by
         // beginMessage.
         if(tag == -1) {
            reader.endMessage(token);
            return message;
         }

         // Tag map: 1 name, 2 name_en, 3 icon, 4 formatted_name, 5 id; id comes last on the wire
         // although it is declared third.
         if(tag != 1) {
            if(tag != 2) {
               if(tag != 3) {
                  if(tag != 4) {
                     if(tag != 5) {
                        // Unknown fields are read and dropped.
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        ProtoAdapter<?> rawAdapter = encoding.rawProtoAdapter();
                        rawAdapter.decode(reader);
                     } else {
                        message.id = STRING.decode(reader);
                     }
                  } else {
                     message.formatted_name = RichText2.ADAPTER.decode(reader);
                  }
               } else {
                  // CopyIcon.ADAPTER reads a whole length-delimited body, and a repeated tag 3
                  // replaces the earlier icon.
                  message.icon = CopyIcon.ADAPTER.decode(reader);
               }
            } else {
               message.name_en = STRING.decode(reader);
            }
         } else {
            message.name = STRING.decode(reader);
         }
      }
   }

   public final void encode(ProtoWriter writer, NamedIconItem value) {
   }

   public final int encodedSize(NamedIconItem value) {
      // Example: name "A" and id "7" alone give 3 + 3 = 6 bytes.
      return STRING.encodedSizeWithTag(1, value.name) + STRING.encodedSizeWithTag(2, value.name_en) + CopyIcon.ADAPTER.encodedSizeWithTag(3, value.icon) + RichText2.ADAPTER.encodedSizeWithTag(4, value.formatted_name) + STRING.encodedSizeWithTag(5, value.id) + value.unknownFields().size();
   }
}
