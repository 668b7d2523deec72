/*
 * Converts ChannelConfig2 to and from wire bytes as a length-delimited message, with int64 values
 * at tags 1 and 2 and a nested message at tag 3. decode collects fields in a ChannelConfigBuilder
 * and calls build at the end, so a missing required tag fails there. encode and encodedSize visit
 * the same tags in the same order, so their byte counts agree.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ChannelConfigAdapter extends ProtoAdapter {
   public ChannelConfigAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ChannelConfig2.class);
   }

   @Override
   public final Object decode(ProtoReader reader) {
      ChannelConfigBuilder builder = new ChannelConfigBuilder();
      // The token from beginMessage must go back to endMessage once nextTag returns -1 at the end
      // of this message.
      long beginMessage = reader.beginMessage();

      while (true) {
         do {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
               reader.endMessage(beginMessage);
               return builder.build();
            }
            // A tag seen twice keeps its last value, because each read overwrites the builder
            // field.
            if (nextTag != 1) {
               if (nextTag != 2) {
                  if (nextTag != 3) {
                     // Unrecognised tags are decoded by their raw encoding and kept, so encode can
                     // write them back unchanged.
                     FieldEncoding encoding = reader.peekFieldEncoding();
                     builder.addUnknownField(nextTag, encoding, encoding.rawProtoAdapter().decode(reader));
                     break;
                  }

                  builder.event_listener = MoltenFfiInstanceMsg2.ADAPTER.decode(reader);
               } else {
                  builder.channel_id = ProtoAdapter.INT64.decode(reader);
               }
            } else {
               builder.config = ProtoAdapter.INT64.decode(reader);
            }
         } while (true);
      }
   }

   @Override
   public final void encode(ProtoWriter writer, Object o) {
      ChannelConfig2 value = (ChannelConfig2) o;
      ProtoAdapter<Long> adapter = ProtoAdapter.INT64;
      adapter.encodeWithTag(writer, 1, value.config);
      adapter.encodeWithTag(writer, 2, value.channel_id);
      MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(writer, 3, value.event_listener);
      writer.writeBytes(value.unknownFields());
   }

   @Override
   public final int encodedSize(Object o) {
      ChannelConfig2 value = (ChannelConfig2) o;
      ProtoAdapter<Long> adapter = ProtoAdapter.INT64;
      int configSize = adapter.encodedSizeWithTag(1, value.config);
      int channelIdSize = adapter.encodedSizeWithTag(2, value.channel_id);
      // Must equal the bytes written by encode, which is why the unknown-field byte count is
      // added.
      return configSize + channelIdSize + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(3, value.event_listener) + value.unknownFields().size();
   }

   @Override
   public final Object redact(Object value) {
      ChannelConfigBuilder builder = ((ChannelConfig2) value).newBuilder();
      // The int64 fields are copied as they are; only the nested message is redacted.
      builder.event_listener = MoltenFfiInstanceMsg2.ADAPTER.redact(builder.event_listener);
      builder.clearUnknownFields();
      return builder.build();
   }
}
