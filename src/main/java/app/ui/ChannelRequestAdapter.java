/*
 * Wire adapter that turns ChannelRequest2 into protobuf bytes and back, writing tag 1 as a varint
 * int64 followed by the preserved unknown fields. Decoding fills a ChannelRequestBuilder and ends
 * in its build, so input without tag 1 fails.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ChannelRequestAdapter extends ProtoAdapter<ChannelRequest2> {
   public ChannelRequestAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ChannelRequest2.class);
   }

   @Override
   public final ChannelRequest2 decode(ProtoReader reader) throws IOException {
      ChannelRequestBuilder builder = new ChannelRequestBuilder();

      long token = reader.beginMessage();
      while (true) {
         int tag = reader.nextTag();
         switch (tag) {
          // nextTag returns -1 at the end of this message; endMessage closes the scope opened by
          // beginMessage.
          case -1: {
            reader.endMessage(token);
            return builder.build();
          }
          case 1: {builder.channel_id  = ProtoAdapter.INT64.decode(reader);
            break;
          }
          // Other tags are read raw with their wire encoding and kept, so re-encoding passes them
          // through unchanged.
          default: {FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
          }
         }
      }
   }

   @Override
   public final void encode(ProtoWriter writer, ChannelRequest2 object) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, object.channel_id);
      writer.writeBytes(object.unknownFields());
   }

   @Override
   public final int encodedSize(ChannelRequest2 object) {
      // For channel_id 5, one tag byte plus one varint byte gives 2; a negative id takes ten
      // varint bytes.
      int size = ProtoAdapter.INT64.encodedSizeWithTag(1, object.channel_id);
      size += object.unknownFields().size();
      return size;
   }

   @Override
   public final ChannelRequest2 redact(ChannelRequest2 object) {
      ChannelRequestBuilder builder = object.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
   }
}
