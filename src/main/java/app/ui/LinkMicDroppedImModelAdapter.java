/*
 * Converts LinkMicDroppedImModel2 to and from protobuf wire bytes, and is the instance stored in
 * LinkMicDroppedImModel2.ADAPTER. decode fills a LinkMicDroppedImModelBuilder tag by tag and then
 * calls build, so input lacking tag 1, 2 or 7 fails there. encode and encodedSize walk the same
 * seven tags and must stay in step, so the reported size matches the bytes written. Nested group
 * models are delegated to their own ADAPTER instances, both for coding and for redact.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicDroppedImModelAdapter
extends ProtoAdapter<LinkMicDroppedImModel2> {
    public LinkMicDroppedImModelAdapter() {
        // LENGTH_DELIMITED is the encoding used when this message is embedded as a field of a
        // parent message.
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicDroppedImModel2.class);
    }

    @Override
    public LinkMicDroppedImModel2 decode(ProtoReader reader) throws IOException {
        LinkMicDroppedImModelBuilder linkMicDroppedImModelBuilder = new LinkMicDroppedImModelBuilder();
        // The token from beginMessage must go back to endMessage, which closes this message's byte
        // range. nextTag returns -1 once that range is used up.
        long token = reader.beginMessage();
        while (true) {
            int tag;
            if ((tag = reader.nextTag()) == -1) {
                reader.endMessage(token);
                return linkMicDroppedImModelBuilder.build();
            }
            // A tag seen twice overwrites the earlier value, so the last one wins. This also holds
            // for the nested models, which are replaced rather than merged.
            switch (tag) {
                case 7:
                    linkMicDroppedImModelBuilder.receive_timestamp = ProtoAdapter.DOUBLE.decode(reader);
                    continue;
                case 6:
                    linkMicDroppedImModelBuilder.permit_group_model = LinkMicImPermitGroup.ADAPTER.decode(reader);
                    continue;
                case 5:
                    linkMicDroppedImModelBuilder.apply_group_model = LinkMicImApplyGroupModel2.ADAPTER.decode(reader);
                    continue;
                case 4:
                    linkMicDroppedImModelBuilder.reply_group_model = LinkMicImReplyGroup.ADAPTER.decode(reader);
                    continue;
                case 3:
                    linkMicDroppedImModelBuilder.invite_group_model = LinkMicImInviteGroupModel2.ADAPTER.decode(reader);
                    continue;
                case 2:
                    try {
                        // An enum number this code does not know is kept as an unknown VARINT
                        // field, so it survives a decode and encode round trip. im_type itself
                        // stays null, so build then fails unless a known tag 2 value also arrives.
                        linkMicDroppedImModelBuilder.im_type = LinkMicDroppedImType.ADAPTER.decode(reader);
                    }
                    catch (ProtoAdapter.EnumConstantNotFoundException enumConstantNotFoundException) {
                        linkMicDroppedImModelBuilder.addUnknownField(tag, FieldEncoding.VARINT, (long)enumConstantNotFoundException.value);
                    }
                    continue;
                case 1: {
                    linkMicDroppedImModelBuilder.msg_id = ProtoAdapter.INT64.decode(reader);
                    continue;
                }
            }
            // Any other tag is read raw in its own wire encoding and stored as an unknown field,
            // so encode can write it back unchanged.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object obj = fieldEncoding.rawProtoAdapter().decode(reader);
            linkMicDroppedImModelBuilder.addUnknownField(tag, fieldEncoding, obj);
        }
    }

    @Override
    public void encode(ProtoWriter writer, LinkMicDroppedImModel2 message) throws IOException {
        // Wire's encodeWithTag writes nothing for a null value, so absent optional models produce
        // no bytes. The three required fields are always present on a built message.
        ProtoAdapter.INT64.encodeWithTag(writer, 1, message.msg_id);
        LinkMicDroppedImType.ADAPTER.encodeWithTag(writer, 2, message.im_type);
        LinkMicImInviteGroupModel2.ADAPTER.encodeWithTag(writer, 3, message.invite_group_model);
        LinkMicImReplyGroup.ADAPTER.encodeWithTag(writer, 4, message.reply_group_model);
        LinkMicImApplyGroupModel2.ADAPTER.encodeWithTag(writer, 5, message.apply_group_model);
        LinkMicImPermitGroup.ADAPTER.encodeWithTag(writer, 6, message.permit_group_model);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, message.receive_timestamp);
        // Unknown fields are appended after all known tags, so their position relative to the
        // known fields is not kept.
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public int encodedSize(LinkMicDroppedImModel2 message) {
        // encodedSizeWithTag counts the tag key plus the value and gives 0 for null. For example,
        // msg_id 1 takes 2 bytes (1 key, 1 varint) and receive_timestamp always takes 9 (1 key, 8
        // fixed).
        int msgIdSize = ProtoAdapter.INT64.encodedSizeWithTag(1, message.msg_id);
        int imTypeSize = LinkMicDroppedImType.ADAPTER.encodedSizeWithTag(2, message.im_type);
        int inviteSize = LinkMicImInviteGroupModel2.ADAPTER.encodedSizeWithTag(3, message.invite_group_model);
        int replySize = LinkMicImReplyGroup.ADAPTER.encodedSizeWithTag(4, message.reply_group_model);
        int applySize = LinkMicImApplyGroupModel2.ADAPTER.encodedSizeWithTag(5, message.apply_group_model);
        int permitSize = LinkMicImPermitGroup.ADAPTER.encodedSizeWithTag(6, message.permit_group_model);
        int timestampSize = ProtoAdapter.DOUBLE.encodedSizeWithTag(7, message.receive_timestamp);
        return timestampSize + (msgIdSize + imTypeSize + inviteSize + replySize + applySize + permitSize) + message.unknownFields().size();
    }

    @Override
    public LinkMicDroppedImModel2 redact(LinkMicDroppedImModel2 message) {
        // Copies the message into a builder and redacts each non-null nested model through its own
        // adapter. The null checks leave absent models absent. The three required scalar fields
        // are kept as they are.
        LinkMicDroppedImModelBuilder linkMicDroppedImModelBuilder = message.newBuilder();
        if (linkMicDroppedImModelBuilder.invite_group_model != null) {
            linkMicDroppedImModelBuilder.invite_group_model = LinkMicImInviteGroupModel2.ADAPTER.redact(linkMicDroppedImModelBuilder.invite_group_model);
        }
        if (linkMicDroppedImModelBuilder.reply_group_model != null) {
            linkMicDroppedImModelBuilder.reply_group_model = LinkMicImReplyGroup.ADAPTER.redact(linkMicDroppedImModelBuilder.reply_group_model);
        }
        if (linkMicDroppedImModelBuilder.apply_group_model != null) {
            linkMicDroppedImModelBuilder.apply_group_model = LinkMicImApplyGroupModel2.ADAPTER.redact(linkMicDroppedImModelBuilder.apply_group_model);
        }
        if (linkMicDroppedImModelBuilder.permit_group_model != null) {
            linkMicDroppedImModelBuilder.permit_group_model = LinkMicImPermitGroup.ADAPTER.redact(linkMicDroppedImModelBuilder.permit_group_model);
        }
        // Redaction drops every unknown field, since their meaning cannot be judged here.
        linkMicDroppedImModelBuilder.clearUnknownFields();
        return linkMicDroppedImModelBuilder.build();
    }
}
