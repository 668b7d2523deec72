/*
 * Reads and writes ReplySourceInfo in protobuf wire format: an int64 under tag 1 and a string
 * under tag 2. decode loops over tags until the end marker, routes those two into a
 * ReplySourceInfoBuilder and saves any other tag as an unknown field. encode writes both fields in
 * tag order and then the unknown bytes, and encodedSize sums the same parts. redact only drops
 * unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ReplySourceInfoAdapter extends ProtoAdapter<ReplySourceInfo> {
    public ReplySourceInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ReplySourceInfo.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final ReplySourceInfo decode(ProtoReader reader) {
        ReplySourceInfoBuilder builder = new ReplySourceInfoBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // -1 ends the loop through endMessage and build, and other tags are handled below.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        // Unknown tags keep their raw value and wire encoding so that encode can
                        // write them back unchanged.
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        builder.replyBusinessUniqueId = ProtoAdapter.STRING.decode(reader);
                    }
                } else {
                    // A repeated tag overwrites the earlier value, so the last value read wins.
                    builder.replySourceMsgId = ProtoAdapter.INT64.decode(reader);
                }
            } else {
                reader.endMessage(beginMessage);
                return builder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, ReplySourceInfo replySourceInfo) {
        ReplySourceInfo replySourceInfo2 = replySourceInfo;
        // encodeWithTag skips null values, so an unset id or unique id adds no bytes.
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, replySourceInfo2.reply_source_msg_id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, replySourceInfo2.reply_business_unique_id);
        protoWriter.writeBytes(replySourceInfo2.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(ReplySourceInfo replySourceInfo) {
        ReplySourceInfo replySourceInfo2 = replySourceInfo;
        // Example: a tag-1 value of 300 costs 1 key byte plus 2 varint bytes, so 3 bytes before
        // the string and the unknown fields.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, replySourceInfo2.reply_source_msg_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, replySourceInfo2.reply_business_unique_id) + replySourceInfo2.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final ReplySourceInfo redact(ReplySourceInfo replySourceInfo) {
        ReplySourceInfoBuilder newBuilder = replySourceInfo.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
