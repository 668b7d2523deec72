/*
 * Protobuf codec for ShopTabConfig: decode reads field keys until the reader reports the end,
 * routing tags 1 to 3 into the three int32 fields and skipping the rest; encode writes them in tag
 * order followed by the unknown-field bytes, and encodedSize adds up the same parts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ShopTabConfigAdapter extends ProtoAdapter<ShopTabConfig> {
   public ShopTabConfigAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ShopTabConfig.class);
   }

   @Override
   public ShopTabConfig decode(ProtoReader reader) throws IOException {
      ShopTabConfig config = new ShopTabConfig();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            // -1 means the message is exhausted; the loop exits so endMessage can close it with
            // the token.
            break;
         }

         switch (tag) {
            case 1:
               // A repeated tag overwrites the earlier value, so the last occurrence wins.
               config.top_item = ProtoAdapter.INT32.decode(reader);
               break;
            case 2:
               config.ad_link = ProtoAdapter.INT32.decode(reader);
               break;
            case 3:
               config.star_atlas_order = ProtoAdapter.INT32.decode(reader);
               break;
            default:
               // Skip fields this message does not know
               reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
               break;
         }
      }

      reader.endMessage(token);
      return config;
   }

   @Override
   public void encode(ProtoWriter writer, ShopTabConfig value) throws IOException {
      ProtoAdapter<Integer> adapter = ProtoAdapter.INT32;
      adapter.encodeWithTag(writer, 1, value.top_item);
      adapter.encodeWithTag(writer, 2, value.ad_link);
      adapter.encodeWithTag(writer, 3, value.star_atlas_order);
      writer.writeBytes(value.unknownFields());
   }

   @Override
   public int encodedSize(ShopTabConfig value) {
      ProtoAdapter<Integer> adapter = ProtoAdapter.INT32;
      // With all three fields set to 1, each takes a key byte and a varint byte, giving 6 bytes
      // plus unknown fields.
      return adapter.encodedSizeWithTag(1, value.top_item) + adapter.encodedSizeWithTag(2, value.ad_link) + adapter.encodedSizeWithTag(3, value.star_atlas_order) + value.unknownFields().size();
   }
}
