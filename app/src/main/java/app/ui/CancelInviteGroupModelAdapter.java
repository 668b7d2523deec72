/*
 * Reads and writes CancelInviteGroupModel in protobuf form: repeated users under tag 1, the
 * operator user under tag 2 and the int64 id under tag 3. Decoding collects values into
 * CancelInviteGroupModelBuilder and finishes with build, which enforces the required tags. encode
 * and encodedSize must visit identical tags in identical order. redact strips nested user data and
 * unknown fields.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CancelInviteGroupModelAdapter extends ProtoAdapter<CancelInviteGroupModel> {

    public CancelInviteGroupModelAdapter() {
        // Length-delimited framing is used whenever this message is embedded in another.
        super(FieldEncoding.LENGTH_DELIMITED, CancelInviteGroupModel.class);
    }

    @Override
    public CancelInviteGroupModel decode(ProtoReader reader) throws IOException {
        CancelInviteGroupModelBuilder builder = new CancelInviteGroupModelBuilder();
        // beginMessage and endMessage must be paired around the tag loop, with the token passed
        // back.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: {
                    // Every tag 1 entry adds one user in arrival order, and an input with none
                    // leaves the list empty.
                    builder.leavers.add(LinkMicLinkUser2.ADAPTER.decode(reader));
                    break;
                }
                case 2: {
                    // When tag 2 appears more than once, the later value replaces the earlier one.
                    builder.operatorUser = LinkMicLinkUser2.ADAPTER.decode(reader);
                    break;
                }
                case 3: {
                    builder.groupChannelId = ProtoAdapter.INT64.decode(reader);
                    break;
                }
                default: {
                    // The wire type is peeked first so the matching raw adapter can consume the
                    // unknown value. The value is stored so it survives a decode and re-encode
                    // round trip.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }
        reader.endMessage(token);
        // Input lacking tag 2 or 3 throws here instead of yielding a message.
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, CancelInviteGroupModel value) throws IOException {
        // Writes each leaver as its own tagged entry, and nothing at all for an empty list.
        LinkMicLinkUser2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.leavers);
        LinkMicLinkUser2.ADAPTER.encodeWithTag(writer, 2, value.operator_user);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.group_channel_id);
        // Preserved unknown bytes are appended after the known fields.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(CancelInviteGroupModel value) {
        // The sum must match what encode emits exactly, because it becomes this message's length
        // prefix when nested.
        return LinkMicLinkUser2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.leavers)
                + LinkMicLinkUser2.ADAPTER.encodedSizeWithTag(2, value.operator_user)
                + ProtoAdapter.INT64.encodedSizeWithTag(3, value.group_channel_id)
                + value.unknownFields().size();
    }

    @Override
    public CancelInviteGroupModel redact(CancelInviteGroupModel value) {
        CancelInviteGroupModelBuilder builder = value.newBuilder();
        // Each user in the builder's list copy is replaced by its redacted form.
        Internal.redactElements(builder.leavers, LinkMicLinkUser2.ADAPTER);
        builder.operatorUser = LinkMicLinkUser2.ADAPTER.redact(builder.operatorUser);
        // The id passes through unchanged, and only preserved unknown data is discarded.
        builder.clearUnknownFields();
        return builder.build();
    }
}
