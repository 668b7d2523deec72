/*
 * Encodes and decodes GroupAuditAckEntity, with user_id as int64 at tag 1 and conv_short_id as
 * int64 at tag 2. decode reads tags into a GroupAuditAckEntityBuilder until the reader signals the
 * end, keeping any other tag as an unknown field. redact keeps both ids and removes only the
 * unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class GroupAuditAckEntityAdapter extends ProtoAdapter<GroupAuditAckEntity> {
    public GroupAuditAckEntityAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, GroupAuditAckEntity.class);
    }

    public int encodedSize(GroupAuditAckEntity groupAuditAckEntity) {
        // Must match encode. For example, user_id 5 costs 2 bytes (one-byte key, one-byte varint),
        // while a negative int64 takes a ten-byte varint and so 11 bytes with its key.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, groupAuditAckEntity.user_id) + ProtoAdapter.INT64.encodedSizeWithTag(2, groupAuditAckEntity.conv_short_id) + groupAuditAckEntity.unknownFields().size();
    }

    public void encode(ProtoWriter protoWriter, GroupAuditAckEntity groupAuditAckEntity) {
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, groupAuditAckEntity.user_id);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, groupAuditAckEntity.conv_short_id);
        // The unknown bytes go last, matching the sum in encodedSize.
        protoWriter.writeBytes(groupAuditAckEntity.unknownFields());
    }

    public GroupAuditAckEntity decode(ProtoReader protoReader) {
        GroupAuditAckEntityBuilder groupAuditAckEntityBuilder = new GroupAuditAckEntityBuilder();
        // The token is kept for endMessage, which runs once nextTag returns -1.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    // Unrecognised tags are read with the adapter for their peeked wire type and
                    // stored, so they are re-emitted on encode.
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    groupAuditAckEntityBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    // A repeated tag overwrites the earlier value, so the last occurrence wins.
                    groupAuditAckEntityBuilder.convShortId = ProtoAdapter.INT64.decode(protoReader);
                }
            } else {
                groupAuditAckEntityBuilder.userId = ProtoAdapter.INT64.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return groupAuditAckEntityBuilder.build();
    }

    public GroupAuditAckEntity redact(GroupAuditAckEntity groupAuditAckEntity) {
        GroupAuditAckEntityBuilder newBuilder = groupAuditAckEntity.newBuilder();
        // Keeps user_id and conv_short_id and drops only the unknown fields.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
