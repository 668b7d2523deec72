/*
 * Encodes ShowStatsResponse as a bool in field 1 and a repeated SurveyShowStat message in field 2,
 * delegating each element to SurveyShowStat.ADAPTER. decode collects fields into a
 * ShowStatsResponseBuilder and builds once the message ends.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ShowStatsResponseAdapter extends ProtoAdapter<ShowStatsResponse> {
   public int encodedSize(ShowStatsResponse value) {
      // The repeated adapter counts one tag-2 record per list element; an empty list adds nothing.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.not_hit_fc) + SurveyShowStat.ADAPTER.asRepeated().encodedSizeWithTag(2, value.show_stats) + value.unknownFields().size();
   }

   public void encode(ProtoWriter writer, ShowStatsResponse value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.not_hit_fc);
      SurveyShowStat.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.show_stats);
      writer.writeBytes(value.unknownFields());
   }

   public ShowStatsResponse decode(ProtoReader reader) throws IOException {
      ShowStatsResponseBuilder builder = new ShowStatsResponseBuilder();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return builder.build();
         }

         if (tag != 1) {
            if (tag != 2) {
               FieldEncoding encoding = reader.peekFieldEncoding();
               builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            } else {
               // Every tag-2 record appends one element, so three such records give a three-item
               // list in wire order.
               builder.showStats.add(SurveyShowStat.ADAPTER.decode(reader));
            }
         } else {
            // A later field 1 overwrites an earlier one.
            builder.not_hit_fc = ProtoAdapter.BOOL.decode(reader);
         }
      }
   }

   public ShowStatsResponseAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ShowStatsResponse.class);
   }
}
