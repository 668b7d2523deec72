/*
 * Wire adapter for LinkRtcState: decode reads tags 1 to 9 into a LinkRtcStateBuilder and lets
 * build() reject a message missing any of them, while encode writes the nine fields in tag order
 * followed by the preserved unknown bytes. encodedSize has to add up exactly what encode writes,
 * because Wire uses it for length prefixes when this message is nested.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkRtcStateAdapter extends ProtoAdapter<LinkRtcState> {
   public LinkRtcStateAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, LinkRtcState.class);
   }

   @Override
   public LinkRtcState decode(ProtoReader reader) throws IOException {
      LinkRtcStateBuilder builder = new LinkRtcStateBuilder();

      // beginMessage sets a read limit, and its token must reach endMessage once nextTag returns
      // -1, before building.
      long token = reader.beginMessage();

      while(true) {
         int tag;
         while((tag = reader.nextTag()) != -1) {
            FieldEncoding fieldEncoding;
            switch(tag) {
               case 1:
                  // A repeated tag overwrites the earlier value, so the last one wins.
                  builder.joining_rtc = ProtoAdapter.BOOL.decode(reader);
                  break;
               case 2:
                  builder.joined_rtc = ProtoAdapter.BOOL.decode(reader);
                  break;
               case 3:
                  builder.push_stream = ProtoAdapter.BOOL.decode(reader);
                  break;
               case 4:
                  builder.forward_stream = ProtoAdapter.BOOL.decode(reader);
                  break;
               case 5:
                  builder.mix_stream = ProtoAdapter.BOOL.decode(reader);
                  break;
               case 6:
                  builder.rtc_error = ProtoAdapter.BOOL.decode(reader);
                  break;
               case 7:
                  builder.rtc_lost = ProtoAdapter.BOOL.decode(reader);
                  break;
               case 8:
                  builder.forward_stream_error = ProtoAdapter.BOOL.decode(reader);
                  break;
               case 9:
                  builder.desc = ProtoAdapter.STRING.decode(reader);
                  break;
               // Unrecognised tags are read raw according to their declared wire encoding and
               // stored as unknown fields, so they round-trip through encode.
               default:
                  fieldEncoding = reader.peekFieldEncoding();
                  builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
         }

         reader.endMessage(token);
         // build() fails for any of the nine fields not seen; for example, a message carrying only
         // tags 1 to 8 fails on desc.
         return builder.build();
      }
   }

   @Override
   public void encode(ProtoWriter writer, LinkRtcState value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.joining_rtc);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.joined_rtc);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.push_stream);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.forward_stream);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.mix_stream);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.rtc_error);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.rtc_lost);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.forward_stream_error);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.desc);
      // Unknown bytes are appended unchanged after the known fields.
      writer.writeBytes(value.unknownFields());
   }

   @Override
   public int encodedSize(LinkRtcState value) {
      // Each flag costs one tag byte plus one value byte, so the eight flags add 16; desc "x" adds
      // 3 for tag, length and character, and the unknown bytes are counted as is.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.joining_rtc) + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.joined_rtc) + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.push_stream) + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.forward_stream) + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.mix_stream) + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.rtc_error) + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.rtc_lost) + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.forward_stream_error) + ProtoAdapter.STRING.encodedSizeWithTag(9, value.desc) + value.unknownFields().size();
   }

   @Override
   public LinkRtcState redact(LinkRtcState value) {
      // Only unknown fields are dropped; all nine known fields are kept as they are.
      LinkRtcStateBuilder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
   }
}
