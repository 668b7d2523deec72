/*
 * Sizes and decodes ComboInfo. Tags 1 and 2 are strings read with STRING, tag 3 is a repeated
 * SkuInfo2 read through SkuInfo2.ADAPTER, and any other tag is skipped.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ComboInfoAdapter extends ProtoAdapter<ComboInfo> {
   public ComboInfoAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ComboInfo.class);
   }

   public int encodedSize(ComboInfo value) {
      // STRING.encodedSizeWithTag returns 0 for null, so an unset title costs nothing. A title
      // "Sets" (4 UTF-8 bytes) under tag 1 costs 1 tag byte + 1 length byte + 4 = 6 bytes.
      ProtoAdapter adapter = STRING;
      int titleSize = adapter.encodedSizeWithTag(1, value.combo_title);
      int panelTitleSize = adapter.encodedSizeWithTag(2, value.combo_panel_title);
      // Each SKU is counted as its own tag-3 record, with its tag, length prefix and encoded body.
      // An empty list adds 0.
      int skuInfosSize = SkuInfo2.ADAPTER.asRepeated().encodedSizeWithTag(3, value.combo_sku_infos);
      return panelTitleSize + titleSize + skuInfosSize + value.unknownFields().size();
   }

   public void encode(ProtoWriter writer, ComboInfo value) throws IOException {
      // Writes nothing.
   }

   public ComboInfo decode(ProtoReader reader) throws IOException {
      ComboInfo message = new ComboInfo();
      long token = reader.beginMessage();

      while(true) {
         // Tags are matched by number. A second tag 1 or 2 overwrites the earlier title, while
         // each tag 3 appends another SkuInfo2.
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return message;
         }

         if (tag != 1) {
            if (tag != 2) {
               if (tag != 3) {
                  // Unknown fields are read and dropped.
                  FieldEncoding encoding = reader.peekFieldEncoding();
                  encoding.rawProtoAdapter().decode(reader);
               } else {
                  message.combo_sku_infos.add(SkuInfo2.ADAPTER.decode(reader));
               }
            } else {
               message.combo_panel_title = STRING.decode(reader);
            }
         } else {
            message.combo_title = STRING.decode(reader);
         }
      }
   }
}
