/*
 * Reads and writes SurveyShowStat as two 64-bit varint fields, with survey_id as tag 1 and
 * show_timestamp as tag 2, and keeps other tags as unknown fields. decode fills a
 * SurveyShowStatBuilder and builds when the reader reaches the end of the message.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SurveyShowStatAdapter extends ProtoAdapter<SurveyShowStat> {
   public int encodedSize(SurveyShowStat value) {
      // A survey_id of 5 costs 2 bytes, one for the tag key and one for the varint; a negative
      // INT64 always takes 10 varint bytes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.survey_id) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.show_timestamp) + value.unknownFields().size();
   }

   public void encode(ProtoWriter writer, SurveyShowStat value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.survey_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.show_timestamp);
      writer.writeBytes(value.unknownFields());
   }

   public SurveyShowStatAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, SurveyShowStat.class);
   }

   public SurveyShowStat decode(ProtoReader reader) throws IOException {
      SurveyShowStatBuilder builder = new SurveyShowStatBuilder();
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
               // encode writes kept fields back via writeBytes, so they survive a decode and
               // re-encode.
               builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            } else {
               builder.showTimestamp = ProtoAdapter.INT64.decode(reader);
            }
         } else {
            builder.survey_id = ProtoAdapter.INT64.decode(reader);
         }
      }
   }
}
