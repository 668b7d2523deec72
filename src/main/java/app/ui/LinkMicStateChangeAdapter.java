/*
 * Converts LinkMicStateChange to and from protobuf bytes and builds redacted copies. encode writes
 * state_type, then the optional error, then preserved unknown bytes. decode fills
 * LinkMicStateChangeBuilder tag by tag until the reader reports the end, then lets build check the
 * required field.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicStateChangeAdapter extends ProtoAdapter {
    public LinkMicStateChangeAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicStateChange.class);
    }

    public final int encodedSize(Object obj) {
        LinkMicStateChange linkMicStateChange = (LinkMicStateChange) obj;
        // A null error adds 0 bytes, matching encode, which writes nothing for it.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, linkMicStateChange.state_type) + LinkMicError2.ADAPTER.encodedSizeWithTag(2, linkMicStateChange.error) + linkMicStateChange.unknownFields().size();
    }

    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        LinkMicStateChange linkMicStateChange = (LinkMicStateChange) obj;
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, linkMicStateChange.state_type);
        LinkMicError2.ADAPTER.encodeWithTag(protoWriter, 2, linkMicStateChange.error);
        // Unknown bytes go last, so a decode-then-encode round trip keeps them.
        protoWriter.writeBytes(linkMicStateChange.unknownFields());
    }

    public final Object decode(ProtoReader protoReader) throws IOException {
        LinkMicStateChangeBuilder linkMicStateChangeBuilder = new LinkMicStateChangeBuilder();
        // The token from beginMessage must be handed to endMessage to close this message's bounds.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 from nextTag means the message's bytes are exhausted.
            if (nextTag != -1) {
                if (nextTag == 1) {
                    // Repeated tags overwrite, so the last state_type read wins.
                    linkMicStateChangeBuilder.state_type = ProtoAdapter.INT64.decode(protoReader);
                } else if (nextTag != 2) {
                    // Unknown tags are kept in their raw wire form so they re-encode unchanged.
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    linkMicStateChangeBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    // A later tag 2 replaces the earlier error rather than merging with it.
                    linkMicStateChangeBuilder.error = LinkMicError2.ADAPTER.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                // Goes through build's missing-field path when tag 1 never arrived.
                return linkMicStateChangeBuilder.build();
            }
        }
    }

    public final Object redact(Object obj) {
        LinkMicStateChangeBuilder newBuilder = ((LinkMicStateChange) obj).newBuilder();
        // The nested error is redacted only when present.
        if (newBuilder.error != null) {
            newBuilder.error = LinkMicError2.ADAPTER.redact(newBuilder.error);
        }
        // The redacted copy carries no unknown fields.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
