/*
 * Decodes and sizes RegionLadders. Tag 1 sets regions, each tag-2 record appends one ladder
 * string, each tag-3 record appends one LadderInfo decoded by LadderInfo.ADAPTER, and other tags
 * are skipped.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class RegionLaddersAdapter extends ProtoAdapter<RegionLadders> {
   public RegionLaddersAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, RegionLadders.class);
   }

   public int encodedSize(RegionLadders message) {
      // Each list element costs its own tag. For example, ladders ["a", "b"] adds 2 × (1 + 1 + 1)
      // = 6 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, message.regions) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, message.ladders) + LadderInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, message.ladder_info_list) + message.unknownFields().size();
   }

   public void encode(ProtoWriter writer, RegionLadders message) {
   }

   public RegionLadders decode(ProtoReader reader) {
      RegionLadders message = new RegionLadders();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return message;
         }

         if (tag != 1) {
            if (tag != 2) {
               if (tag != 3) {
                  // skip fields this message does not know
                  reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
               } else {
                  // A nested LadderInfo is length-delimited, so its decode stops at its own end
                  // and this loop resumes at the next tag.
                  message.ladder_info_list.add(LadderInfo.ADAPTER.decode(reader));
               }
            } else {
               message.ladders.add(ProtoAdapter.STRING.decode(reader));
            }
         } else {
            message.regions = ProtoAdapter.STRING.decode(reader);
         }
      }
   }
}
