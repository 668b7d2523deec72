/*
 * Converts LinkMicCoreProperties2 to and from protobuf bytes for Wire. decode reads tags into a
 * LinkMicCorePropertiesBuilder and leaves required-field checks to build(); encode and encodedSize
 * must write and count exactly the same fields, since Wire uses the size for length prefixes when
 * the message is nested; redact strips unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicCorePropertiesAdapter extends ProtoAdapter<LinkMicCoreProperties2> {
   public LinkMicCorePropertiesAdapter() {
      // LENGTH_DELIMITED because a nested message is written as a length prefix followed by its
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, LinkMicCoreProperties2.class);
   }

   @Override
   public LinkMicCoreProperties2 decode(ProtoReader reader) throws IOException {
      LinkMicCorePropertiesBuilder builder = new LinkMicCorePropertiesBuilder();

      // The token from beginMessage must be handed back to endMessage after the last tag so the
      // reader returns to the enclosing limit.
      long token = reader.beginMessage();

      while(true) {
         int tag;
         while((tag = reader.nextTag()) != -1) {
            readField:
            {
               FieldEncoding fieldEncoding;
               switch(tag) {
                  case 1:
                     // A repeated scalar tag simply overwrites, so the last occurrence wins.
                     builder.channel_id = ProtoAdapter.INT64.decode(reader);
                     break;
                  case 2:
                     builder.group_channel_id = ProtoAdapter.INT64.decode(reader);
                     break;
                  case 3:
                     builder.rtc_room_id = ProtoAdapter.INT64.decode(reader);
                     break;
                  case 4:
                     builder.self_link_mic_id = ProtoAdapter.STRING.decode(reader);
                     break;
                  case 5:
                     // Called once per element, whether the values arrive packed or one per tag,
                     // so they accumulate in wire order.
                     builder.link_state.add(ProtoAdapter.INT64.decode(reader));
                     break;
                  case 6:
                     try {
                        builder.finish_link_mic_reason = LinkMicSdkFinishReason.ADAPTER.decode(reader);
                     } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // An enum number with no matching constant is kept as a VARINT unknown
                        // field so it survives re-encoding; the field itself stays unset, so
                        // build() reports it missing unless another occurrence set it.
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                     }
                     break;
                  case 7:
                     try {
                        builder.linker_mode = LinkerMode2.ADAPTER.decode(reader);
                     } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                     }
                     break;
                  // Any other tag is read raw with the encoding it declares and kept as an unknown
                  // field, which encode writes back after the known ones.
                  default:
                     fieldEncoding = reader.peekFieldEncoding();
                     builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                     break readField;
               }

               // Both the break out of the switch and break readField lead back to the next
               // nextTag call.
               continue;
            }
         }

         reader.endMessage(token);
         return builder.build();
      }
   }

   @Override
   public void encode(ProtoWriter writer, LinkMicCoreProperties2 value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.channel_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.group_channel_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.rtc_room_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.self_link_mic_id);
      ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 5, value.link_state);
      LinkMicSdkFinishReason.ADAPTER.encodeWithTag(writer, 6, value.finish_link_mic_reason);
      LinkerMode2.ADAPTER.encodeWithTag(writer, 7, value.linker_mode);
      writer.writeBytes(value.unknownFields());
   }

   @Override
   public int encodedSize(LinkMicCoreProperties2 value) {
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.channel_id) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.group_channel_id) + ProtoAdapter.INT64.encodedSizeWithTag(3, value.rtc_room_id) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.self_link_mic_id) + ProtoAdapter.INT64.asPacked().encodedSizeWithTag(5, value.link_state) + LinkMicSdkFinishReason.ADAPTER.encodedSizeWithTag(6, value.finish_link_mic_reason) + LinkerMode2.ADAPTER.encodedSizeWithTag(7, value.linker_mode) + value.unknownFields().size();
   }

   @Override
   public LinkMicCoreProperties2 redact(LinkMicCoreProperties2 value) {
      // No field is marked redacted, so only the unknown fields are dropped.
      LinkMicCorePropertiesBuilder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
   }
}
