/*
 * Maps FeedResponse4 to and from protobuf using tags 1 to 22, which mix scalars, single nested
 * messages and three repeated lists. decode creates an empty FeedResponse4 and sets one field per
 * tag until the message ends. encode and encodedSize visit the same 22 tags in ascending order,
 * and the size sum must match what encode writes byte for byte. Nested types are handled by their
 * own ADAPTER instances, so a change to their wire layout shows up here only through those calls.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FeedResponseAdapter3 extends ProtoAdapter<FeedResponse4> {
   public FeedResponseAdapter3() {
      super(FieldEncoding.LENGTH_DELIMITED, FeedResponse4.class);
   }

   public FeedResponse4 decode(ProtoReader reader) throws IOException {
      FeedResponse4 value = new FeedResponse4();
      // beginMessage limits reading to this message. nextTag then returns -1 at its end, which is
      // the loop's only return path.
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return value;
         }

         switch(tag) {
         case 1:
            value.status_code = ProtoAdapter.INT32.decode(reader);
            break;
         case 2:
            // Repeated tags 2, 10 and 21 append one element per occurrence, which relies on the
            // list fields of a fresh FeedResponse4 being non-null.
            value.paid_videos.add(PaidVideoInfo.ADAPTER.decode(reader));
            break;
         case 3:
            // For single message fields, a later occurrence replaces the earlier one rather than
            // merging with it.
            value.page_info = PageInfo6.ADAPTER.decode(reader);
            break;
         case 4:
            value.continue_watching_info = ContinueWatching.ADAPTER.decode(reader);
            break;
         case 5:
            value.has_purchased = ProtoAdapter.BOOL.decode(reader);
            break;
         case 6:
            // num_videos is read as int64, unlike the int32 counters around it.
            value.num_videos = ProtoAdapter.INT64.decode(reader);
            break;
         case 7:
            // Tag 7 uses the same PaidVideoInfo adapter as the lists but holds a single value.
            value.intro_preview_video = PaidVideoInfo.ADAPTER.decode(reader);
            break;
         case 8:
            value.has_intro = ProtoAdapter.BOOL.decode(reader);
            break;
         case 9:
            value.has_preview = ProtoAdapter.BOOL.decode(reader);
            break;
         case 10:
            value.purchase_options.add(PurchaseOption2.ADAPTER.decode(reader));
            break;
         case 11:
            value.first_unpurchased_seq_id = ProtoAdapter.INT32.decode(reader);
            break;
         case 12:
            value.preselect_index = ProtoAdapter.INT32.decode(reader);
            break;
         case 13:
            value.inner_feed_order_submission_exp = ProtoAdapter.INT32.decode(reader);
            break;
         case 14:
            value.collection = PaidCourseInfo.ADAPTER.decode(reader);
            break;
         case 15:
            value.is_limited_free = ProtoAdapter.BOOL.decode(reader);
            break;
         case 16:
            value.show_limited_free_pop = ProtoAdapter.BOOL.decode(reader);
            break;
         case 17:
            value.status_msg = ProtoAdapter.STRING.decode(reader);
            break;
         case 18:
            value.biz_code = ProtoAdapter.INT32.decode(reader);
            break;
         case 19:
            value.biz_msg = ProtoAdapter.STRING.decode(reader);
            break;
         case 20:
            value.paywall_info = PaywallInfo.ADAPTER.decode(reader);
            break;
         case 21:
            value.previous_paid_videos.add(PaidVideoInfo.ADAPTER.decode(reader));
            break;
         case 22:
            value.current_aweme_id = ProtoAdapter.STRING.decode(reader);
            break;
         default:
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Tags outside 1 to 22 are read by the adapter for their wire type and thrown away, so
            // the reader stays aligned.
            fieldEncoding.rawProtoAdapter().decode(reader);
         }
      }
   }

   public void encode(ProtoWriter writer, FeedResponse4 value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.status_code);
      // An empty list writes nothing; three elements write three records, each tagged 2.
      PaidVideoInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.paid_videos);
      PageInfo6.ADAPTER.encodeWithTag(writer, 3, value.page_info);
      ContinueWatching.ADAPTER.encodeWithTag(writer, 4, value.continue_watching_info);
      // A BOOL of true or false costs two bytes with its key, and null costs none.
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.has_purchased);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.num_videos);
      PaidVideoInfo.ADAPTER.encodeWithTag(writer, 7, value.intro_preview_video);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.has_intro);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.has_preview);
      PurchaseOption2.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.purchase_options);
      ProtoAdapter.INT32.encodeWithTag(writer, 11, value.first_unpurchased_seq_id);
      ProtoAdapter.INT32.encodeWithTag(writer, 12, value.preselect_index);
      ProtoAdapter.INT32.encodeWithTag(writer, 13, value.inner_feed_order_submission_exp);
      PaidCourseInfo.ADAPTER.encodeWithTag(writer, 14, value.collection);
      // From tag 16 up, the key no longer fits in one byte. Tag 15 as BOOL has key 120, while tag
      // 16 gives 128 and needs two varint bytes.
      ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.is_limited_free);
      ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.show_limited_free_pop);
      // A status_msg of "ok" takes five bytes: a two-byte key for tag 17, one length byte and two
      // data bytes.
      ProtoAdapter.STRING.encodeWithTag(writer, 17, value.status_msg);
      ProtoAdapter.INT32.encodeWithTag(writer, 18, value.biz_code);
      ProtoAdapter.STRING.encodeWithTag(writer, 19, value.biz_msg);
      PaywallInfo.ADAPTER.encodeWithTag(writer, 20, value.paywall_info);
      PaidVideoInfo.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.previous_paid_videos);
      ProtoAdapter.STRING.encodeWithTag(writer, 22, value.current_aweme_id);
      // Any bytes held in unknownFields go after the known fields, and encodedSize counts them
      // with size().
      writer.writeBytes(value.unknownFields());
   }

   public int encodedSize(FeedResponse4 value) {
      // Each term is zero for a null field or empty list, so an empty response sizes to the length
      // of unknownFields alone.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.status_code)
         + PaidVideoInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.paid_videos)
         + PageInfo6.ADAPTER.encodedSizeWithTag(3, value.page_info)
         + ContinueWatching.ADAPTER.encodedSizeWithTag(4, value.continue_watching_info)
         + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.has_purchased)
         + ProtoAdapter.INT64.encodedSizeWithTag(6, value.num_videos)
         + PaidVideoInfo.ADAPTER.encodedSizeWithTag(7, value.intro_preview_video)
         + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.has_intro)
         + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.has_preview)
         + PurchaseOption2.ADAPTER.asRepeated().encodedSizeWithTag(10, value.purchase_options)
         + ProtoAdapter.INT32.encodedSizeWithTag(11, value.first_unpurchased_seq_id)
         + ProtoAdapter.INT32.encodedSizeWithTag(12, value.preselect_index)
         + ProtoAdapter.INT32.encodedSizeWithTag(13, value.inner_feed_order_submission_exp)
         + PaidCourseInfo.ADAPTER.encodedSizeWithTag(14, value.collection)
         + ProtoAdapter.BOOL.encodedSizeWithTag(15, value.is_limited_free)
         + ProtoAdapter.BOOL.encodedSizeWithTag(16, value.show_limited_free_pop)
         + ProtoAdapter.STRING.encodedSizeWithTag(17, value.status_msg)
         + ProtoAdapter.INT32.encodedSizeWithTag(18, value.biz_code)
         + ProtoAdapter.STRING.encodedSizeWithTag(19, value.biz_msg)
         + PaywallInfo.ADAPTER.encodedSizeWithTag(20, value.paywall_info)
         + PaidVideoInfo.ADAPTER.asRepeated().encodedSizeWithTag(21, value.previous_paid_videos)
         + ProtoAdapter.STRING.encodedSizeWithTag(22, value.current_aweme_id)
         + value.unknownFields().size();
   }
}
