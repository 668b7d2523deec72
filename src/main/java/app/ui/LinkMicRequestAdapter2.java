/*
 * Wire adapter for LinkMicRequest3 that writes tag 1 as a varint int64 and tag 2 as a
 * length-prefixed string, then the preserved unknown fields. Decoding reads tags until -1 and
 * routes known ones into LinkMicRequestBuilder2. It raw-copies the rest and then builds, so input
 * lacking either tag fails.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicRequestAdapter2 extends ProtoAdapter<LinkMicRequest3> {
   public LinkMicRequestAdapter2() {
      super(FieldEncoding.LENGTH_DELIMITED, LinkMicRequest3.class);
   }

   @Override
   public final LinkMicRequest3 decode(ProtoReader reader) throws IOException {
      LinkMicRequestBuilder2 builder = new LinkMicRequestBuilder2();

      long token = reader.beginMessage();
      while (true) {
         int tag = reader.nextTag();
         switch (tag) {
          case -1: {
            reader.endMessage(token);
            return builder.build();
          }
          // Repeated tags overwrite earlier ones; the last value read is kept.
          case 1: {builder.uid  = ProtoAdapter.INT64.decode(reader);
            break;
          }
          case 2: {builder.link_mic_id  = ProtoAdapter.STRING.decode(reader);
            break;
          }
          default: {FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
          }
         }
      }
   }

   @Override
   public final void encode(ProtoWriter writer, LinkMicRequest3 object) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, object.uid);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, object.link_mic_id);
      writer.writeBytes(object.unknownFields());
   }

   @Override
   public final int encodedSize(LinkMicRequest3 object) {
      // A negative uid costs 11 bytes with its tag because int64 varints sign-extend to ten bytes;
      // uid 1 costs 2.
      int size = ProtoAdapter.INT64.encodedSizeWithTag(1, object.uid);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, object.link_mic_id);
      size += object.unknownFields().size();
      return size;
   }

   @Override
   public final LinkMicRequest3 redact(LinkMicRequest3 object) {
      // Only unknown fields are dropped; uid and link_mic_id are kept as they are.
      LinkMicRequestBuilder2 builder = object.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
   }
}
