/*
 * Wire adapter for LinkMicLeaveRequest that writes tag 1 as a varint int64, tags 2 and 3 as
 * length-prefixed strings, then the preserved unknown fields. decode loops over tags until the
 * message ends and builds through LinkMicLeaveRequestBuilder, so input missing any of the three
 * tags fails. redact rebuilds a copy without unknown fields.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicLeaveRequestAdapter extends ProtoAdapter<LinkMicLeaveRequest> {
   public LinkMicLeaveRequestAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, LinkMicLeaveRequest.class);
   }

   @Override
   public final LinkMicLeaveRequest decode(ProtoReader reader) throws IOException {
      LinkMicLeaveRequestBuilder builder = new LinkMicLeaveRequestBuilder();

      long token = reader.beginMessage();
      while (true) {
         int tag = reader.nextTag();
         switch (tag) {
          // A tag of -1 marks the end of this message; endMessage closes the scope that
          // beginMessage opened.
          case -1: {
            reader.endMessage(token);
            return builder.build();
          }
          case 1: {builder.uid  = ProtoAdapter.INT64.decode(reader);
            break;
          }
          case 2: {builder.link_mic_id  = ProtoAdapter.STRING.decode(reader);
            break;
          }
          case 3: {builder.leave_reason  = ProtoAdapter.STRING.decode(reader);
            break;
          }
          // Unknown tags are read raw and stored with their wire encoding, so they survive a
          // decode and encode round trip.
          default: {FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
          }
         }
      }
   }

   @Override
   public final void encode(ProtoWriter writer, LinkMicLeaveRequest object) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, object.uid);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, object.link_mic_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, object.leave_reason);
      writer.writeBytes(object.unknownFields());
   }

   @Override
   public final int encodedSize(LinkMicLeaveRequest object) {
      // Example: uid 1, link_mic_id "ab" and leave_reason "" give 2 + 4 + 2 = 8 bytes before
      // unknown fields.
      int size = ProtoAdapter.INT64.encodedSizeWithTag(1, object.uid);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, object.link_mic_id);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, object.leave_reason);
      size += object.unknownFields().size();
      return size;
   }

   @Override
   public final LinkMicLeaveRequest redact(LinkMicLeaveRequest object) {
      LinkMicLeaveRequestBuilder builder = object.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
   }
}
