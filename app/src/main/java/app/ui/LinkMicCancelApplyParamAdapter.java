/*
 * Encodes and decodes LinkMicCancelApplyParam2 in protobuf wire format and builds redacted copies.
 * decode reads tags into a LinkMicCancelApplyParamBuilder and finishes with build(), so input
 * without tag 1 fails there. encode and encodedSize walk the same fields in the same order, so the
 * size reported matches the bytes written.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicCancelApplyParamAdapter extends ProtoAdapter {
    public LinkMicCancelApplyParamAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicCancelApplyParam2.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        LinkMicCancelApplyParamBuilder builder = new LinkMicCancelApplyParamBuilder();
        // The token from beginMessage must be passed back to endMessage so the reader returns to
        // the enclosing message's bounds.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            // nextTag returns -1 once this message's bytes are used up.
            if (tag == -1) break;
            switch (tag) {
                // If a tag repeats in the input, the later value overwrites the earlier one, so
                // the last occurrence wins.
                case 1: builder.invokeId = ProtoAdapter.STRING.decode(reader); break;
                case 2: builder.bizParams = LinkMicAnchorCancelParam.ADAPTER.decode(reader); break;
                default:
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    // Unrecognized tags are kept raw in the builder so that re-encoding writes
                    // them back unchanged.
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        LinkMicCancelApplyParam2 message = (LinkMicCancelApplyParam2) value;
        // encodeWithTag skips null values, so an absent biz_params writes nothing.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, message.invoke_id);
        LinkMicAnchorCancelParam.ADAPTER.encodeWithTag(writer, 2, message.biz_params);
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        LinkMicCancelApplyParam2 message = (LinkMicCancelApplyParam2) value;
        // For invoke_id "abc" and no biz_params the size is 5: one key byte (tag 1,
        // length-delimited), one length byte and three bytes of text.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, message.invoke_id)
                + LinkMicAnchorCancelParam.ADAPTER.encodedSizeWithTag(2, message.biz_params)
                + message.unknownFields().size();
    }

    @Override
    public final Object redact(Object value) {
        // Only the nested message is redacted and the unknown fields dropped; invoke_id is copied
        // unchanged.
        LinkMicCancelApplyParamBuilder builder = ((LinkMicCancelApplyParam2) value).newBuilder();
        LinkMicAnchorCancelParam nestedValue = builder.bizParams;
        if (nestedValue != null) builder.bizParams = LinkMicAnchorCancelParam.ADAPTER.redact(nestedValue);
        builder.clearUnknownFields();
        return builder.build();
    }
}
