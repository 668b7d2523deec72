/*
 * Wire ProtoAdapter that reads and writes LinkMicImReplyGroup as a length-delimited protobuf
 * message. decode fills a LinkMicImReplyGroupBuilder tag by tag and then calls build, so input
 * that lacks any of the six fields ends in build's null path. encode and encodedSize walk the same
 * tags 1 to 6 in order, then the unknown bytes, and must stay in step so the length prefixes are
 * right. redact returns a copy with the approver redacted and the unknown fields dropped.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicImReplyGroupAdapter extends ProtoAdapter<LinkMicImReplyGroup> {
    public LinkMicImReplyGroupAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicImReplyGroup.class);
    }

    @Override
    public final LinkMicImReplyGroup decode(ProtoReader reader) throws IOException {
        LinkMicImReplyGroupBuilder builder = new LinkMicImReplyGroupBuilder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message. If a tag appears twice, the later value
        // overwrites the earlier one.
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1:
                    builder.approver = LinkMicLinkUserModel.ADAPTER.decode(reader);
                    break;
                case 2:
                    builder.is_agree = ProtoAdapter.BOOL.decode(reader);
                    break;
                case 3:
                    builder.group_channel_id = ProtoAdapter.INT64.decode(reader);
                    break;
                case 4:
                    builder.self_group_linkmic_id = ProtoAdapter.STRING.decode(reader);
                    break;
                case 5:
                    builder.target_group_linkmic_id = ProtoAdapter.STRING.decode(reader);
                    break;
                case 6:
                    // An enum number with no matching constant is kept as a raw varint unknown
                    // field under tag 6 instead of failing. msg_mode then stays unset unless
                    // another tag 6 supplied a known value, and build rejects the message.
                    try {
                        builder.msg_mode = LinkMicImModeModel.ADAPTER.decode(reader);
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                    }
                    break;
                default:
                    // Any other tag is read with its own wire encoding and kept as an unknown
                    // field, so encoding the message again preserves it.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        // endMessage must get the token from beginMessage so this nested message is closed before
        // build runs.
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, LinkMicImReplyGroup value) throws IOException {
        LinkMicLinkUserModel.ADAPTER.encodeWithTag(writer, 1, value.approver);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_agree);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.group_channel_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.self_group_linkmic_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.target_group_linkmic_id);
        LinkMicImModeModel.ADAPTER.encodeWithTag(writer, 6, value.msg_mode);
        // Unknown bytes go after the known fields; encodedSize adds their size to match.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final int encodedSize(LinkMicImReplyGroup value) {
        return LinkMicLinkUserModel.ADAPTER.encodedSizeWithTag(1, value.approver)
                + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_agree)
                + ProtoAdapter.INT64.encodedSizeWithTag(3, value.group_channel_id)
                + ProtoAdapter.STRING.encodedSizeWithTag(4, value.self_group_linkmic_id)
                + ProtoAdapter.STRING.encodedSizeWithTag(5, value.target_group_linkmic_id)
                + LinkMicImModeModel.ADAPTER.encodedSizeWithTag(6, value.msg_mode)
                + value.unknownFields().size();
    }

    @Override
    public final LinkMicImReplyGroup redact(LinkMicImReplyGroup value) {
        // Only approver passes through its adapter's redact, and the other fields are copied
        // unchanged. build still needs the redacted approver to be non-null.
        LinkMicImReplyGroupBuilder builder = value.newBuilder();
        builder.approver = LinkMicLinkUserModel.ADAPTER.redact(builder.approver);
        builder.clearUnknownFields();
        return builder.build();
    }
}
