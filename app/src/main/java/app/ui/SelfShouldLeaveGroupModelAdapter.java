/*
 * Serializes SelfShouldLeaveGroupModel with the operator user under tag 1, the int64 id under tag
 * 2 and the string leave source under tag 3. decode collects into SelfShouldLeaveGroupModelBuilder
 * and calls build, which enforces all three tags. encode and encodedSize must traverse the same
 * fields in the same order. redact redacts the nested user and drops unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SelfShouldLeaveGroupModelAdapter extends ProtoAdapter<SelfShouldLeaveGroupModel> {

    public SelfShouldLeaveGroupModelAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SelfShouldLeaveGroupModel.class);
    }

    @Override
    public SelfShouldLeaveGroupModel decode(ProtoReader reader) throws IOException {
        SelfShouldLeaveGroupModelBuilder builder = new SelfShouldLeaveGroupModelBuilder();
        // The beginMessage token must be returned to endMessage after the loop finishes.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: {
                    // A later tag 1 replaces an earlier one.
                    builder.operatorUser = LinkMicLinkUser2.ADAPTER.decode(reader);
                    break;
                }
                case 2: {
                    builder.groupChannelId = ProtoAdapter.INT64.decode(reader);
                    break;
                }
                case 3: {
                    // The STRING adapter reads the length-delimited bytes as UTF-8 text.
                    builder.leaveSource = ProtoAdapter.STRING.decode(reader);
                    break;
                }
                default: {
                    // Unknown tags are consumed with the raw adapter for their wire type and
                    // stored, so they are written back on re-encode.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }
        reader.endMessage(token);
        // Throws if any of tags 1, 2 or 3 is absent.
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, SelfShouldLeaveGroupModel value) throws IOException {
        LinkMicLinkUser2.ADAPTER.encodeWithTag(writer, 1, value.operator_user);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.group_channel_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.leave_source);
        // Unknown fields are appended after the three known tags.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(SelfShouldLeaveGroupModel value) {
        // This total must agree with encode's byte count, since a nesting writer uses it as the
        // length prefix.
        return LinkMicLinkUser2.ADAPTER.encodedSizeWithTag(1, value.operator_user)
                + ProtoAdapter.INT64.encodedSizeWithTag(2, value.group_channel_id)
                + ProtoAdapter.STRING.encodedSizeWithTag(3, value.leave_source)
                + value.unknownFields().size();
    }

    @Override
    public SelfShouldLeaveGroupModel redact(SelfShouldLeaveGroupModel value) {
        SelfShouldLeaveGroupModelBuilder builder = value.newBuilder();
        // Only the nested user is redacted. group_channel_id and leave_source pass through
        // unchanged.
        builder.operatorUser = LinkMicLinkUser2.ADAPTER.redact(builder.operatorUser);
        // Dropping unknown fields keeps unrecognised data out of the redacted copy.
        builder.clearUnknownFields();
        return builder.build();
    }
}
