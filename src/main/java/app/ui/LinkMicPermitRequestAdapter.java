/*
 * Serializes LinkMicPermitCallbackParams as a length-delimited protobuf message with two nested
 * messages, a LinkMicPermitParam2 at tag 1 and a MoltenFfiInstanceMsg2 at tag 2, followed by the
 * raw unknown fields. Each nested value is read, written, sized and redacted through its own
 * type's ADAPTER. Decoding fills a LinkMicPermitRequestBuilder, whose build() requires both.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicPermitRequestAdapter extends ProtoAdapter {
    public LinkMicPermitRequestAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicPermitCallbackParams.class);
    }

    @Override
    public final int encodedSize(Object obj) {
        LinkMicPermitCallbackParams linkMicPermitCallbackParams = (LinkMicPermitCallbackParams) obj;
        // Agrees with encode: both tagged nested messages plus the unknown bytes written last.
        return LinkMicPermitParam2.ADAPTER.encodedSizeWithTag(1, linkMicPermitCallbackParams.param) + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(2, linkMicPermitCallbackParams.callback) + linkMicPermitCallbackParams.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        LinkMicPermitCallbackParams linkMicPermitCallbackParams = (LinkMicPermitCallbackParams) obj;
        LinkMicPermitParam2.ADAPTER.encodeWithTag(protoWriter, 1, linkMicPermitCallbackParams.param);
        MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(protoWriter, 2, linkMicPermitCallbackParams.callback);
        protoWriter.writeBytes(linkMicPermitCallbackParams.unknownFields());
    }

    @Override
    public final Object redact(Object obj) {
        LinkMicPermitRequestBuilder newBuilder = ((LinkMicPermitCallbackParams) obj).newBuilder();
        // Both nested messages are redacted through their own adapters before the rebuild, and the
        // unknown fields are dropped.
        newBuilder.param = LinkMicPermitParam2.ADAPTER.redact(newBuilder.param);
        newBuilder.callback = MoltenFfiInstanceMsg2.ADAPTER.redact(newBuilder.callback);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        LinkMicPermitRequestBuilder linkMicPermitRequestBuilder = new LinkMicPermitRequestBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 ends the message, and endMessage then closes the scope from beginMessage. A later
            // occurrence of tag 1 or 2 replaces the earlier value; the two are not merged.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return linkMicPermitRequestBuilder.build();
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    // Any other tag is kept as an unknown field, decoded by the raw adapter for
                    // its wire encoding.
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    linkMicPermitRequestBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    linkMicPermitRequestBuilder.callback = MoltenFfiInstanceMsg2.ADAPTER.decode(protoReader);
                }
            } else {
                linkMicPermitRequestBuilder.param = LinkMicPermitParam2.ADAPTER.decode(protoReader);
            }
        }
    }
}
