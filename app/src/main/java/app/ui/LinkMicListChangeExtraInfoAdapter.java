/*
 * Reads and writes LinkMicListChangeExtraInfo in protobuf form through Wire. decode walks the tags
 * of one length-delimited record into a builder, keeping unknown tags along with their wire
 * encoding, and then builds it. A record missing tag 1, 2 or 3 therefore fails to decode. encode
 * writes tags 1 to 4 in order and appends the unknown bytes, and encodedSize adds up the same
 * pieces, so it must stay in step with encode.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicListChangeExtraInfoAdapter extends ProtoAdapter<LinkMicListChangeExtraInfo> {
    public LinkMicListChangeExtraInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicListChangeExtraInfo.class);
    }

    @Override
    public LinkMicListChangeExtraInfo decode(ProtoReader reader) throws IOException {
        LinkMicListChangeExtraInfoBuilder builder = new LinkMicListChangeExtraInfoBuilder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                // A repeated tag overwrites the earlier value, so the last occurrence wins.
                case 1: builder.msgId = ProtoAdapter.INT64.decode(reader); break;
                case 2: builder.groupChannelId = ProtoAdapter.INT64.decode(reader); break;
                case 3: builder.receiveTimestamp = ProtoAdapter.DOUBLE.decode(reader); break;
                case 4: builder.cohostRespExtra = ProtoAdapter.BYTES.decode(reader); break;
                default: {
                    // The encoding is peeked before decoding so the value can be written back
                    // later with the same wire type.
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
    public void encode(ProtoWriter writer, LinkMicListChangeExtraInfo value) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.msg_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.group_channel_id);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.receive_timestamp);
        // A null cohost_resp_extra writes nothing, because encodeWithTag skips null values.
        ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.cohost_resp_extra);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(LinkMicListChangeExtraInfo value) {
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.msg_id)
                + ProtoAdapter.INT64.encodedSizeWithTag(2, value.group_channel_id)
                + ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.receive_timestamp)
                + ProtoAdapter.BYTES.encodedSizeWithTag(4, value.cohost_resp_extra)
                + value.unknownFields().size();
    }

    @Override
    public LinkMicListChangeExtraInfo redact(LinkMicListChangeExtraInfo value) {
        LinkMicListChangeExtraInfoBuilder builder = value.newBuilder();
        // No nested messages need redacting here, so redaction only strips the unknown fields.
        builder.clearUnknownFields();
        return builder.build();
    }
}
