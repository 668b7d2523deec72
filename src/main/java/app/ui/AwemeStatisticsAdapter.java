/*
 * Reads and writes an AwemeStatistics2 message of counters using Wire. decode fills a new object
 * tag by tag until the message length is exhausted. encodedSize and encode both walk the same
 * twelve tags in the same order, with the same scalar adapters. Mostly INT64 is used, except INT32
 * for tags 8 and 9. Changing a field's number or type means updating all three methods together,
 * or sizes and bytes will disagree.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class AwemeStatisticsAdapter extends ProtoAdapter {
   public AwemeStatisticsAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, AwemeStatistics2.class);
   }

   /**
    * A field that arrives more than once keeps its last value, and a field that never arrives
    * keeps whatever the new object starts with.
    */
   public final Object decode(ProtoReader reader) throws IOException {
      AwemeStatistics2 stats = new AwemeStatistics2();
      long beginToken = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         // A return value of -1 from nextTag marks the end of this message. Calling endMessage
         // with the token from beginMessage restores the reader to the enclosing level.
         if (tag == -1) {
            reader.endMessage(beginToken);
            return stats;
         }

         switch(tag) {
         case 1:
            stats.aweme_id = (String)STRING.decode(reader);
            break;
         case 2:
            stats.comment_count = (Long)INT64.decode(reader);
            break;
         case 3:
            stats.digg_count = (Long)INT64.decode(reader);
            break;
         case 4:
            stats.download_count = (Long)INT64.decode(reader);
            break;
         case 5:
            stats.play_count = (Long)INT64.decode(reader);
            break;
         case 6:
            stats.share_count = (Long)INT64.decode(reader);
            break;
         case 7:
            stats.forward_count = (Long)INT64.decode(reader);
            break;
         case 8:
            // Tags 8 and 9 are decoded as INT32 and cast to Integer, unlike the Long counters
            // around them. The cast would fail if the adapters and field types drifted apart.
            stats.lose_count = (Integer)INT32.decode(reader);
            break;
         case 9:
            stats.lose_comment_count = (Integer)INT32.decode(reader);
            break;
         case 10:
            stats.whatsapp_share_count = (Long)INT64.decode(reader);
            break;
         case 11:
            stats.collect_count = (Long)INT64.decode(reader);
            break;
         case 12:
            stats.repost_count = (Long)INT64.decode(reader);
            break;
         // Unknown tags are skipped with the raw adapter for their wire type, so newer fields in
         // the input don't break parsing. Their values are not kept on stats.
         default:
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            fieldEncoding.rawProtoAdapter().decode(reader);
         }
      }
   }

   /**
    * For example, aweme_id "12345" costs 7 bytes (key, one length byte, five characters), and
    * play_count 300 costs 3 bytes (key and a two-byte varint). Null fields add 0.
    */
   public final int encodedSize(Object value) {
      AwemeStatistics2 stats = (AwemeStatistics2) value;
      return STRING.encodedSizeWithTag(1, stats.aweme_id)
         + INT64.encodedSizeWithTag(2, stats.comment_count)
         + INT64.encodedSizeWithTag(3, stats.digg_count)
         + INT64.encodedSizeWithTag(4, stats.download_count)
         + INT64.encodedSizeWithTag(5, stats.play_count)
         + INT64.encodedSizeWithTag(6, stats.share_count)
         + INT64.encodedSizeWithTag(7, stats.forward_count)
         + INT32.encodedSizeWithTag(8, stats.lose_count)
         + INT32.encodedSizeWithTag(9, stats.lose_comment_count)
         + INT64.encodedSizeWithTag(10, stats.whatsapp_share_count)
         + INT64.encodedSizeWithTag(11, stats.collect_count)
         + INT64.encodedSizeWithTag(12, stats.repost_count)
         + stats.unknownFields().size();
   }

   public final void encode(ProtoWriter writer, Object value) throws IOException {
      AwemeStatistics2 stats = (AwemeStatistics2) value;
      STRING.encodeWithTag(writer, 1, stats.aweme_id);
      INT64.encodeWithTag(writer, 2, stats.comment_count);
      INT64.encodeWithTag(writer, 3, stats.digg_count);
      INT64.encodeWithTag(writer, 4, stats.download_count);
      INT64.encodeWithTag(writer, 5, stats.play_count);
      INT64.encodeWithTag(writer, 6, stats.share_count);
      INT64.encodeWithTag(writer, 7, stats.forward_count);
      INT32.encodeWithTag(writer, 8, stats.lose_count);
      INT32.encodeWithTag(writer, 9, stats.lose_comment_count);
      INT64.encodeWithTag(writer, 10, stats.whatsapp_share_count);
      INT64.encodeWithTag(writer, 11, stats.collect_count);
      INT64.encodeWithTag(writer, 12, stats.repost_count);
      // Appending the unknown-field bytes after tag 12 keeps the output length equal to what
      // encodedSize reports.
      writer.writeBytes(stats.unknownFields());
   }
}
