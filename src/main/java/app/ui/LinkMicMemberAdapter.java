/*
 * Wire adapter that serializes LinkMicMember as a tag 1 varint int64 and a tag 2 string, followed
 * by the preserved unknown fields, and parses it back through LinkMicMemberBuilder. Because
 * decoding ends in build, input missing either tag fails instead of yielding a partial member.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicMemberAdapter extends ProtoAdapter<LinkMicMember> {
   public LinkMicMemberAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, LinkMicMember.class);
   }

   @Override
   public final LinkMicMember decode(ProtoReader reader) throws IOException {
      LinkMicMemberBuilder builder = new LinkMicMemberBuilder();

      long token = reader.beginMessage();
      while (true) {
         int tag = reader.nextTag();
         switch (tag) {
          case -1: {
            reader.endMessage(token);
            return builder.build();
          }
          // A repeated tag replaces the earlier value, so the last one read wins.
          case 1: {builder.uid  = ProtoAdapter.INT64.decode(reader);
            break;
          }
          case 2: {builder.link_mic_id  = ProtoAdapter.STRING.decode(reader);
            break;
          }
          // Unknown tags are read raw and stored with their wire encoding, so encode can write
          // them back.
          default: {FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
          }
         }
      }
   }

   @Override
   public final void encode(ProtoWriter writer, LinkMicMember object) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, object.uid);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, object.link_mic_id);
      writer.writeBytes(object.unknownFields());
   }

   @Override
   public final int encodedSize(LinkMicMember object) {
      // For uid 300 and id "ab", the tag plus two varint bytes is 3 and the string is 4, for a
      // total of 7 before unknown fields.
      int size = ProtoAdapter.INT64.encodedSizeWithTag(1, object.uid);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, object.link_mic_id);
      size += object.unknownFields().size();
      return size;
   }

   @Override
   public final LinkMicMember redact(LinkMicMember object) {
      LinkMicMemberBuilder builder = object.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
   }
}
