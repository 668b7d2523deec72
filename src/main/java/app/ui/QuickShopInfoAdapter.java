/*
 * Converts QuickShopInfo2 to and from the protocol-buffer wire format. decode switches on each tag
 * to fill a fresh instance until nextTag returns -1, and encode writes tags 1 to 4 in order.
 * encodedSize adds up the same four fields plus the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class QuickShopInfoAdapter extends ProtoAdapter<QuickShopInfo2> {
   public QuickShopInfoAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, QuickShopInfo2.class);
   }

   public QuickShopInfo2 decode(ProtoReader reader) throws IOException {
      QuickShopInfo2 quickShopInfo = new QuickShopInfo2();
      long beginMessage = reader.beginMessage();

      while(true) {
         int nextTag = reader.nextTag();
         if (nextTag == -1) {
            // endMessage must get the token from beginMessage so that the reader leaves this
            // message's bounds correctly.
            reader.endMessage(beginMessage);
            return quickShopInfo;
         }

         switch(nextTag) {
         case 1:
            quickShopInfo.quick_shop_url = ProtoAdapter.STRING.decode(reader);
            break;
         case 2:
            quickShopInfo.quick_shop_name = ProtoAdapter.STRING.decode(reader);
            break;
         case 3:
            // Tag 3 is read as a protobuf bool, which is a varint.
            quickShopInfo.with_text_entry = ProtoAdapter.BOOL.decode(reader);
            break;
         case 4:
            quickShopInfo.second_floor_info = TextConfig2.ADAPTER.decode(reader);
            break;
         default:
            // A tag outside 1 to 4 is consumed by the raw adapter for its wire type and its value
            // is thrown away.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            fieldEncoding.rawProtoAdapter().decode(reader);
         }
      }
   }

   public int encodedSize(QuickShopInfo2 quickShopInfo) {
      // with_text_entry = true adds 2 bytes (tag plus a 1-byte varint), quick_shop_url = "abc"
      // adds 5, and a null field adds 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, quickShopInfo.quick_shop_url) + ProtoAdapter.STRING.encodedSizeWithTag(2, quickShopInfo.quick_shop_name) + ProtoAdapter.BOOL.encodedSizeWithTag(3, quickShopInfo.with_text_entry) + TextConfig2.ADAPTER.encodedSizeWithTag(4, quickShopInfo.second_floor_info) + quickShopInfo.unknownFields().size();
   }

   public void encode(ProtoWriter writer, QuickShopInfo2 quickShopInfo) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, quickShopInfo.quick_shop_url);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, quickShopInfo.quick_shop_name);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, quickShopInfo.with_text_entry);
      TextConfig2.ADAPTER.encodeWithTag(writer, 4, quickShopInfo.second_floor_info);
      // These are the unknown-field bytes from construction, which are empty for instances decoded
      // by this adapter.
      writer.writeBytes(quickShopInfo.unknownFields());
   }
}
