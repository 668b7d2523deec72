/*
 * Converts LinkMicMultiLiveBizReplyParams to and from the protobuf wire format. decode fills a
 * LinkMicMultiLiveBizReplyParamsBuilder tag by tag until the reader reports the end, then builds
 * it. encode writes tags 1 and 2 and then the unknown bytes, and encodedSize sums the same parts
 * so the two stay consistent. redact drops only the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicMultiLiveBizReplyParamsAdapter extends ProtoAdapter {

    public LinkMicMultiLiveBizReplyParamsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicMultiLiveBizReplyParams.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        LinkMicMultiLiveBizReplyParamsBuilder builder = new LinkMicMultiLiveBizReplyParamsBuilder();
        // The beginMessage token must be passed to endMessage to close this message's byte range.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                switch (tag) {
                    case 1:
                        builder.link_type = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 2:
                        builder.is_turn_off_invitation = ProtoAdapter.INT64.decode(reader);
                        break;
                    default:
                        // Tags other than 1 and 2 are read by their wire encoding and stored as
                        // unknown fields, so a re-encode keeps them.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            } else {
                reader.endMessage(token);
                return builder.build();
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        LinkMicMultiLiveBizReplyParams message = (LinkMicMultiLiveBizReplyParams) value;
        // Both fields use the same INT64 codec, so it is fetched once.
        ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
        protoAdapter.encodeWithTag(writer, 1, message.link_type);
        protoAdapter.encodeWithTag(writer, 2, message.is_turn_off_invitation);
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        LinkMicMultiLiveBizReplyParams message = (LinkMicMultiLiveBizReplyParams) value;
        ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
        // encodedSize must equal the bytes encode writes, because an enclosing message's length
        // prefix depends on it.
        return protoAdapter.encodedSizeWithTag(1, message.link_type)
                + protoAdapter.encodedSizeWithTag(2, message.is_turn_off_invitation)
                + message.unknownFields().size();
    }

    @Override
    public final Object redact(Object value) {
        // Both values are kept and only the unknown bytes are cleared.
        LinkMicMultiLiveBizReplyParamsBuilder builder = ((LinkMicMultiLiveBizReplyParams) value).newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
