/*
 * Encodes and decodes GroupAuditAppendEntity: user_id as int64 at tag 1 and conv_short_id as int64
 * at tag 2. decode fills a GroupAuditAppendEntityBuilder tag by tag until the reader reports the
 * end of the message, then builds. Tags other than 1 and 2 are retained as unknown fields, and
 * redact strips only those.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class GroupAuditAppendEntityAdapter extends ProtoAdapter<GroupAuditAppendEntity> {
    public GroupAuditAppendEntityAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, GroupAuditAppendEntity.class);
    }

    public int encodedSize(GroupAuditAppendEntity groupAuditAppendEntity) {
        // Kept equal to what encode writes. conv_short_id 300 costs 3 bytes (key plus a two-byte
        // varint), and a null field adds nothing, since encode skips it too.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, groupAuditAppendEntity.user_id) + ProtoAdapter.INT64.encodedSizeWithTag(2, groupAuditAppendEntity.conv_short_id) + groupAuditAppendEntity.unknownFields().size();
    }

    public void encode(ProtoWriter protoWriter, GroupAuditAppendEntity groupAuditAppendEntity) {
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, groupAuditAppendEntity.user_id);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, groupAuditAppendEntity.conv_short_id);
        // Unknown bytes follow the known fields, in the same order as encodedSize.
        protoWriter.writeBytes(groupAuditAppendEntity.unknownFields());
    }

    public GroupAuditAppendEntity decode(ProtoReader protoReader) {
        GroupAuditAppendEntityBuilder groupAuditAppendEntityBuilder = new GroupAuditAppendEntityBuilder();
        // The token returned here must reach endMessage after the loop ends on tag -1.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    // Reads the unknown value with the adapter for its peeked wire type, so
                    // exactly that field is consumed and kept.
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    groupAuditAppendEntityBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    groupAuditAppendEntityBuilder.convShortId = ProtoAdapter.INT64.decode(protoReader);
                }
            } else {
                // When tag 1 repeats, the last userId read is the one kept.
                groupAuditAppendEntityBuilder.userId = ProtoAdapter.INT64.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return groupAuditAppendEntityBuilder.build();
    }

    public GroupAuditAppendEntity redact(GroupAuditAppendEntity groupAuditAppendEntity) {
        GroupAuditAppendEntityBuilder newBuilder = groupAuditAppendEntity.newBuilder();
        // Both ids are preserved; only the unknown fields are dropped.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
