/*
 * Wire adapter that reads and writes LinkMicImLeaveModel2 as protobuf bytes. decode fills a
 * LinkMicImLeaveModelBuilder tag by tag, and its build rejects a message that lacks a required
 * field. encode and encodedSize list the same four tags in the same order. redact also redacts the
 * nested user message.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicImLeaveModelAdapter extends ProtoAdapter {
  public LinkMicImLeaveModelAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicImLeaveModel2.class);
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    LinkMicImLeaveModelBuilder builder = new LinkMicImLeaveModelBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of this message. For a repeated singular tag, the last value
    // wins.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.leave_user = LinkMicLinkUser2.ADAPTER.decode(reader); break;
        case 2: builder.is_self_video_mute = ProtoAdapter.BOOL.decode(reader); break;
        case 3: builder.is_self_audio_mute = ProtoAdapter.BOOL.decode(reader); break;
        case 4: {
          try {
            builder.leave_reason = LeaveReasonProto.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // An unrecognised enum number is kept as a VARINT unknown field holding its raw value,
            // so re-encoding writes it back. In that case leave_reason stays unset unless an
            // earlier tag 4 set it, and build then fails for a missing required field.
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        // Any other tag is read with the raw adapter for its wire encoding and preserved as an
        // unknown field.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, Object o) throws IOException {
    LinkMicImLeaveModel2 value = (LinkMicImLeaveModel2) o;
    // The nested user is written through its own adapter as a length-delimited field at tag 1.
    LinkMicLinkUser2.ADAPTER.encodeWithTag(writer, 1, value.leave_user);
    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_self_video_mute);
    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_self_audio_mute);
    LeaveReasonProto.ADAPTER.encodeWithTag(writer, 4, value.leave_reason);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(Object o) {
    LinkMicImLeaveModel2 value = (LinkMicImLeaveModel2) o;
    // This sum must cover exactly the fields encode writes, with the same tags, so that length
    // prefixes computed from it match the bytes written.
    return LinkMicLinkUser2.ADAPTER.encodedSizeWithTag(1, value.leave_user)
        + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_self_video_mute)
        + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_self_audio_mute)
        + LeaveReasonProto.ADAPTER.encodedSizeWithTag(4, value.leave_reason)
        + value.unknownFields().size();
  }

  @Override
  public Object redact(Object o) {
    LinkMicImLeaveModelBuilder builder = ((LinkMicImLeaveModel2) o).newBuilder();
    // Redaction recurses into the nested user through its adapter. The flags and the reason are
    // kept, and only the unknown fields are dropped.
    builder.leave_user = LinkMicLinkUser2.ADAPTER.redact(builder.leave_user);
    builder.clearUnknownFields();
    return builder.build();
  }
}
