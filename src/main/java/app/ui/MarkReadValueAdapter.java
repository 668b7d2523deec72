/*
 * Encodes and decodes MarkConversationReadValue messages with the Wire protobuf runtime. The six
 * fields hold a target message id, an inbox type, a read badge count, a mark-read type enum and
 * two strings. decode fills a MarkReadValueBuilder, which has no required fields, so any subset of
 * tags yields a message. encode and encodedSize visit tags 1 to 6 in the same order with the same
 * adapters, and redact rebuilds the message without unknown fields.
 */
package app.ui;

import com.bytedance.im.core.proto.status_message.MarkConversationReadValue;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MarkReadValueAdapter extends ProtoAdapter<MarkConversationReadValue> {
    public MarkReadValueAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MarkConversationReadValue.class);
    }

    @Override
    public MarkConversationReadValue decode(ProtoReader protoReader) throws IOException {
        MarkReadValueBuilder markReadValueBuilder = new MarkReadValueBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return markReadValueBuilder.build();
            } else if (nextTag == 1) {
                markReadValueBuilder.target_message_id = ProtoAdapter.INT64.decode(protoReader);
            } else if (nextTag == 2) {
                markReadValueBuilder.inboxType = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag == 3) {
                markReadValueBuilder.read_badge_count_v2 = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag != 4) {
                if (nextTag == 5) {
                    markReadValueBuilder.mark_read_idempotent_id = ProtoAdapter.STRING.decode(protoReader);
                } else if (nextTag != 6) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // The raw value of an unrecognized tag is stored so that re-encoding
                    // reproduces it.
                    markReadValueBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    markReadValueBuilder.mark_read_reaction_key = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                try {
                    // MarkReadType.ADAPTER throws EnumConstantNotFoundException when the number
                    // read has no matching constant.
                    markReadValueBuilder.mark_read_type = MarkReadType.ADAPTER.decode(protoReader);
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    // An unrecognized enum number is not dropped: it is stored as a varint unknown
                    // field under tag 4, so mark_read_type keeps its earlier value (null if never
                    // set) and the number survives a later encode.
                    markReadValueBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                }
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, MarkConversationReadValue markConversationReadValue) throws IOException {
        // Null fields produce no output, so a message with only target_message_id set encodes just
        // tag 1 plus any unknown fields.
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, markConversationReadValue.target_message_id);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, markConversationReadValue.inboxType);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, markConversationReadValue.read_badge_count_v2);
        MarkReadType.ADAPTER.encodeWithTag(protoWriter, 4, markConversationReadValue.mark_read_type);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, markConversationReadValue.mark_read_idempotent_id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, markConversationReadValue.mark_read_reaction_key);
        // An unknown enum number preserved during decode is written here, after all the known
        // tags, not in its original position.
        protoWriter.writeBytes(markConversationReadValue.unknownFields());
    }

    @Override
    public int encodedSize(MarkConversationReadValue markConversationReadValue) {
        // Must stay in step with encode field for field, because this sum becomes the length
        // prefix when the message is nested.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, markConversationReadValue.target_message_id) + ProtoAdapter.INT32.encodedSizeWithTag(2, markConversationReadValue.inboxType) + ProtoAdapter.INT32.encodedSizeWithTag(3, markConversationReadValue.read_badge_count_v2) + MarkReadType.ADAPTER.encodedSizeWithTag(4, markConversationReadValue.mark_read_type) + ProtoAdapter.STRING.encodedSizeWithTag(5, markConversationReadValue.mark_read_idempotent_id) + ProtoAdapter.STRING.encodedSizeWithTag(6, markConversationReadValue.mark_read_reaction_key) + markConversationReadValue.unknownFields().size();
    }

    @Override
    public MarkConversationReadValue redact(MarkConversationReadValue markConversationReadValue) {
        MarkReadValueBuilder newBuilder = markConversationReadValue.newBuilder();
        // Only unknown fields are removed; all six declared fields pass through, and build cannot
        // fail because no field is required.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
