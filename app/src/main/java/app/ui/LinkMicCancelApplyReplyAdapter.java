/*
 * Protobuf codec for LinkMicCancelApplyReply. decode reads tags into a
 * LinkMicCancelApplyReplyBuilder, hands tag 1 to LinkMicCancelApplyParam2.ADAPTER, and ends with
 * build(), which rejects input without a param. encode writes tags 1 to 3 in order, then the
 * retained unknown fields. encodedSize sums the same parts, so the length prefix of any enclosing
 * message matches the bytes written.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicCancelApplyReplyAdapter extends ProtoAdapter {
    public LinkMicCancelApplyReplyAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicCancelApplyReply.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        LinkMicCancelApplyReplyBuilder builder = new LinkMicCancelApplyReplyBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) break;
            switch (tag) {
                // The nested adapter reads its own length-delimited body and runs its own
                // required-field check, so a param lacking invoke_id fails here.
                case 1: builder.param = LinkMicCancelApplyParam2.ADAPTER.decode(reader); break;
                case 2: builder.rspJson = ProtoAdapter.STRING.decode(reader); break;
                case 3: builder.rspPb = ProtoAdapter.BYTES.decode(reader); break;
                default:
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    // Any other tag is stored raw so it survives a decode and re-encode round
                    // trip.
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        LinkMicCancelApplyReply message = (LinkMicCancelApplyReply) value;
        LinkMicCancelApplyParam2.ADAPTER.encodeWithTag(writer, 1, message.param);
        // Both response fields may be set at once; encodeWithTag skips whichever is null.
        ProtoAdapter.STRING.encodeWithTag(writer, 2, message.rsp_json);
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, message.rsp_pb);
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        LinkMicCancelApplyReply message = (LinkMicCancelApplyReply) value;
        // This must stay in step with encode; a field added to one but not the other would give a
        // wrong length prefix when this message is nested.
        return LinkMicCancelApplyParam2.ADAPTER.encodedSizeWithTag(1, message.param)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, message.rsp_json)
                + ProtoAdapter.BYTES.encodedSizeWithTag(3, message.rsp_pb)
                + message.unknownFields().size();
    }

    @Override
    public final Object redact(Object value) {
        LinkMicCancelApplyReplyBuilder builder = ((LinkMicCancelApplyReply) value).newBuilder();
        // param is redacted without a null check because build() has already ensured it is set.
        // rsp_json and rsp_pb are kept as they are.
        builder.param = LinkMicCancelApplyParam2.ADAPTER.redact(builder.param);
        builder.clearUnknownFields();
        return builder.build();
    }
}
