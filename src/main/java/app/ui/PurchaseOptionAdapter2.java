/*
 * Converts PurchaseOption2 to and from protobuf over tags 1 to 10. decode fills a new instance one
 * tag at a time and hands tags 2 and 5 to Price4's adapter. encode and encodedSize walk the tags
 * in ascending order and must agree on every byte counted.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PurchaseOptionAdapter2 extends ProtoAdapter<PurchaseOption2> {
   public PurchaseOptionAdapter2() {
      // Length-delimited encoding lets a purchase option embed inside a parent message, as in the
      // purchase_options list of FeedResponseAdapter3.
      super(FieldEncoding.LENGTH_DELIMITED, PurchaseOption2.class);
   }

   public PurchaseOption2 decode(ProtoReader reader) throws IOException {
      PurchaseOption2 value = new PurchaseOption2();
      // The token pairs with endMessage below, and nextTag yields -1 when this message's bytes are
      // used up.
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return value;
         }

         switch(tag) {
         case 1:
            // A repeated scalar tag keeps only its last value.
            value.num_videos = ProtoAdapter.INT64.decode(reader);
            break;
         case 2:
            value.price = Price4.ADAPTER.decode(reader);
            break;
         case 3:
            value.title = ProtoAdapter.STRING.decode(reader);
            break;
         case 4:
            value.purchase_category = ProtoAdapter.INT32.decode(reader);
            break;
         case 5:
            // Tags 2 and 5 share Price4's adapter but fill separate fields, so swapping the case
            // numbers would swap the two prices.
            value.discounted_price = Price4.ADAPTER.decode(reader);
            break;
         case 6:
            value.discount_string = ProtoAdapter.STRING.decode(reader);
            break;
         case 7:
            value.discount_id = ProtoAdapter.INT64.decode(reader);
            break;
         case 8:
            value.is_hot = ProtoAdapter.BOOL.decode(reader);
            break;
         case 9:
            value.discount_percentage = ProtoAdapter.INT32.decode(reader);
            break;
         case 10:
            value.is_best = ProtoAdapter.BOOL.decode(reader);
            break;
         default:
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised tags are skipped by decoding them with the adapter for their wire type,
            // and their values are not kept.
            fieldEncoding.rawProtoAdapter().decode(reader);
         }
      }
   }

   public void encode(ProtoWriter writer, PurchaseOption2 value) throws IOException {
      // A num_videos of 300 takes three bytes: key 0x08 followed by varint bytes 0xAC 0x02.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.num_videos);
      // A nested Price4 is written as key, then length, then its own encoded bytes, with the
      // length taken from Price4's encodedSize.
      Price4.ADAPTER.encodeWithTag(writer, 2, value.price);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.purchase_category);
      Price4.ADAPTER.encodeWithTag(writer, 5, value.discounted_price);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.discount_string);
      ProtoAdapter.INT64.encodeWithTag(writer, 7, value.discount_id);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_hot);
      ProtoAdapter.INT32.encodeWithTag(writer, 9, value.discount_percentage);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_best);
      writer.writeBytes(value.unknownFields());
   }

   public int encodedSize(PurchaseOption2 value) {
      // The sum mirrors encode term by term. Adding a field to one method without the other makes
      // the declared length disagree with the bytes written.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.num_videos)
         + Price4.ADAPTER.encodedSizeWithTag(2, value.price)
         + ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
         + ProtoAdapter.INT32.encodedSizeWithTag(4, value.purchase_category)
         + Price4.ADAPTER.encodedSizeWithTag(5, value.discounted_price)
         + ProtoAdapter.STRING.encodedSizeWithTag(6, value.discount_string)
         + ProtoAdapter.INT64.encodedSizeWithTag(7, value.discount_id)
         + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.is_hot)
         + ProtoAdapter.INT32.encodedSizeWithTag(9, value.discount_percentage)
         + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.is_best)
         + value.unknownFields().size();
   }
}
