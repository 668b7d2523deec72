/*
 * Protobuf codec for LinkMicCancelApplyWithCallback. decode gathers tags into a builder, handing
 * tag 1 to LinkMicCancelApplyParam2.ADAPTER and tag 2 to MoltenFfiInstanceMsg2.ADAPTER, then calls
 * build(), which fails without a param. encode and encodedSize cover the same fields in the same
 * order, plus the retained unknown bytes. redact recurses into both nested messages.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicCancelApplyWithCallbackAdapter extends ProtoAdapter {
    public LinkMicCancelApplyWithCallbackAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicCancelApplyWithCallback.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        LinkMicCancelApplyWithCallbackBuilder builder = new LinkMicCancelApplyWithCallbackBuilder();
        // Pairs with endMessage below; the token restores the reader's limit for the enclosing
        // message.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) break;
            switch (tag) {
                case 1: builder.param = LinkMicCancelApplyParam2.ADAPTER.decode(reader); break;
                // A callback missing type_id or instance_id fails inside this nested decode.
                case 2: builder.callback = MoltenFfiInstanceMsg2.ADAPTER.decode(reader); break;
                default:
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    // Unrecognized tags are kept raw so re-encoding writes them back.
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        LinkMicCancelApplyWithCallback message = (LinkMicCancelApplyWithCallback) value;
        LinkMicCancelApplyParam2.ADAPTER.encodeWithTag(writer, 1, message.param);
        // encodeWithTag skips a null callback, so no tag 2 appears in the output.
        MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(writer, 2, message.callback);
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        LinkMicCancelApplyWithCallback message = (LinkMicCancelApplyWithCallback) value;
        return LinkMicCancelApplyParam2.ADAPTER.encodedSizeWithTag(1, message.param)
                + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(2, message.callback)
                + message.unknownFields().size();
    }

    @Override
    public final Object redact(Object value) {
        LinkMicCancelApplyWithCallbackBuilder builder = ((LinkMicCancelApplyWithCallback) value).newBuilder();
        // param is required, so it is redacted unconditionally; callback needs the null check
        // below.
        builder.param = LinkMicCancelApplyParam2.ADAPTER.redact(builder.param);
        MoltenFfiInstanceMsg2 nestedValue = builder.callback;
        if (nestedValue != null) builder.callback = MoltenFfiInstanceMsg2.ADAPTER.redact(nestedValue);
        builder.clearUnknownFields();
        return builder.build();
    }
}
