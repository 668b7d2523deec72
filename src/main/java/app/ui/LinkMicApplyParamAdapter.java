/*
 * Wire adapter for LinkMicApplyParam2. decode reads field tags 1 to 4 into a builder: it hands the
 * nested position and business-parameter messages to their own adapters, stores any other tag as
 * an unknown field, then builds with the required-field checks. encode writes the fields in tag
 * order followed by the unknown bytes, and encodedSize adds up the same pieces. redact rebuilds
 * the message with its nested messages redacted.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicApplyParamAdapter extends ProtoAdapter<LinkMicApplyParam2> {
   public LinkMicApplyParamAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, LinkMicApplyParam2.class);
   }

   public LinkMicApplyParam2 decode(ProtoReader reader) throws IOException {
      LinkMicApplyParamBuilder builder = new LinkMicApplyParamBuilder();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         // nextTag returns -1 once the length-delimited body is used up; endMessage with the
         // earlier token closes this nested scope before build runs.
         if(tag == -1) {
            reader.endMessage(token);
            return builder.build();
         }

         switch(tag) {
         case 1:
            builder.invokeId = (String)ProtoAdapter.STRING.decode(reader);
            break;
         case 2:
            // Decoding the nested message reads its own length prefix and runs its own tag loop
            // through LinkMicPositionDataAdapter.
            builder.positionData = (LinkMicPositionData2)LinkMicPositionData2.ADAPTER.decode(reader);
            break;
         case 3:
            builder.checkPerceptionCenter = (Boolean)ProtoAdapter.BOOL.decode(reader);
            break;
         case 4:
            builder.bizParam = (LinkMicMultiLiveBizApplyParams2)LinkMicMultiLiveBizApplyParams2.ADAPTER.decode(reader);
            break;
         // Tags outside 1 to 4 are decoded with the raw adapter for their wire type and appended,
         // so they survive a decode-encode round trip.
         default:
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
         }
      }
   }

   public void encode(ProtoWriter writer, LinkMicApplyParam2 value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.invoke_id);
      // A null position_data writes no bytes for tag 2, which is how the optional field stays
      // absent on the wire.
      LinkMicPositionData2.ADAPTER.encodeWithTag(writer, 2, value.position_data);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.check_perception_center);
      LinkMicMultiLiveBizApplyParams2.ADAPTER.encodeWithTag(writer, 4, value.biz_param);
      writer.writeBytes(value.unknownFields());
   }

   public int encodedSize(LinkMicApplyParam2 value) {
      // The sum must match what encode writes byte for byte; a null position_data adds 0, just as
      // it writes nothing.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.invoke_id) + LinkMicPositionData2.ADAPTER.encodedSizeWithTag(2, value.position_data) + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.check_perception_center) + LinkMicMultiLiveBizApplyParams2.ADAPTER.encodedSizeWithTag(4, value.biz_param) + value.unknownFields().size();
   }

   public LinkMicApplyParam2 redact(LinkMicApplyParam2 value) {
      LinkMicApplyParamBuilder builder = value.newBuilder();
      // This null check is there because position_data is optional; the required bizParam below is
      // redacted without one.
      if(builder.positionData != null) {
         builder.positionData = (LinkMicPositionData2)LinkMicPositionData2.ADAPTER.redact(builder.positionData);
      }

      builder.bizParam = (LinkMicMultiLiveBizApplyParams2)LinkMicMultiLiveBizApplyParams2.ADAPTER.redact(builder.bizParam);
      // Unknown fields are removed, so a redacted copy carries only the four declared fields.
      builder.clearUnknownFields();
      return builder.build();
   }
}
