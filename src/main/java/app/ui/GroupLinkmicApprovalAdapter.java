/*
 * Encodes and decodes LinkMicImPermitGroup messages with six fields: a nested approver, an agree
 * flag, an int64 channel id, two string ids and an enum mode. decode reads tags into a
 * LinkMicImPermitGroupBuilder and ends with build, and encode and encodedSize visit the same six
 * tags plus the unknown bytes. redact clears unknown fields and delegates the nested approver to
 * its own adapter.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GroupLinkmicApprovalAdapter extends ProtoAdapter<LinkMicImPermitGroup> {
  public GroupLinkmicApprovalAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicImPermitGroup.class);
  }

  @Override
  public LinkMicImPermitGroup decode(ProtoReader reader) throws IOException {
    LinkMicImPermitGroupBuilder builder = new LinkMicImPermitGroupBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // The nested approver is decoded by its own adapter, which reads its length-delimited
        // body.
        case 1: builder.approver = LinkMicLinkUser2.ADAPTER.decode(reader); break;
        case 2: builder.is_agree = ProtoAdapter.BOOL.decode(reader); break;
        case 3: builder.group_channel_id = ProtoAdapter.INT64.decode(reader); break;
        case 4: builder.self_group_linkmic_id = ProtoAdapter.STRING.decode(reader); break;
        case 5: builder.target_group_linkmic_id = ProtoAdapter.STRING.decode(reader); break;
        case 6: {
          try {
            // If the enum number has no matching ImMode constant, the exception is caught and the
            // raw number is stored as a varint unknown field under tag 6, so it survives
            // re-encoding while msg_mode stays unset.
            builder.msg_mode = ImMode.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Any other unrecognized tag is read in its own encoding and preserved on the builder.
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, LinkMicImPermitGroup value) throws IOException {
    // Fields are written in tag order 1 to 6, followed by the unknown bytes.
    LinkMicLinkUser2.ADAPTER.encodeWithTag(writer, 1, value.approver);
    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_agree);
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.group_channel_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.self_group_linkmic_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.target_group_linkmic_id);
    ImMode.ADAPTER.encodeWithTag(writer, 6, value.msg_mode);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(LinkMicImPermitGroup value) {
    // Each term uses the same adapter and tag as encode, so the total equals the bytes encode
    // writes.
    return LinkMicLinkUser2.ADAPTER.encodedSizeWithTag(1, value.approver)
        + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_agree)
        + ProtoAdapter.INT64.encodedSizeWithTag(3, value.group_channel_id)
        + ProtoAdapter.STRING.encodedSizeWithTag(4, value.self_group_linkmic_id)
        + ProtoAdapter.STRING.encodedSizeWithTag(5, value.target_group_linkmic_id)
        + ImMode.ADAPTER.encodedSizeWithTag(6, value.msg_mode)
        + value.unknownFields().size();
  }

  @Override
  public LinkMicImPermitGroup redact(LinkMicImPermitGroup value) {
    LinkMicImPermitGroupBuilder builder = value.newBuilder();
    // Redaction of the approver goes through its own adapter, so any rules for that nested message
    // apply before this copy is built.
    builder.approver = LinkMicLinkUser2.ADAPTER.redact(builder.approver);
    builder.clearUnknownFields();
    return builder.build();
  }
}
