/*
 * Serializes LinkMicRetryError in tag order (retry_count, then error, then preserved unknown
 * bytes) and decodes it back through LinkMicRetryErrorBuilder. Redaction rebuilds a copy with a
 * redacted error and no unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicRetryErrorAdapter extends ProtoAdapter {
    public LinkMicRetryErrorAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicRetryError.class);
    }

    public final int encodedSize(Object obj) {
        LinkMicRetryError linkMicRetryError = (LinkMicRetryError) obj;
        // Must match encode byte for byte: the two tagged fields plus the raw unknown bytes.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, linkMicRetryError.retry_count) + LinkMicError2.ADAPTER.encodedSizeWithTag(2, linkMicRetryError.error) + linkMicRetryError.unknownFields().size();
    }

    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        LinkMicRetryError linkMicRetryError = (LinkMicRetryError) obj;
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, linkMicRetryError.retry_count);
        LinkMicError2.ADAPTER.encodeWithTag(protoWriter, 2, linkMicRetryError.error);
        // Unknown bytes go after the known fields, so a round trip keeps them.
        protoWriter.writeBytes(linkMicRetryError.unknownFields());
    }

    public final Object decode(ProtoReader protoReader) throws IOException {
        LinkMicRetryErrorBuilder linkMicRetryErrorBuilder = new LinkMicRetryErrorBuilder();
        // The token from beginMessage must be handed to endMessage to close this message's bounds.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 marks the end of this message. build then rejects input that lacked either
            // required tag.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return linkMicRetryErrorBuilder.build();
            } else if (nextTag == 1) {
                linkMicRetryErrorBuilder.retry_count = ProtoAdapter.INT64.decode(protoReader);
            } else if (nextTag != 2) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                linkMicRetryErrorBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // A later tag 2 overwrites an earlier one instead of merging.
                linkMicRetryErrorBuilder.error = LinkMicError2.ADAPTER.decode(protoReader);
            }
        }
    }

    public final Object redact(Object obj) {
        LinkMicRetryErrorBuilder newBuilder = ((LinkMicRetryError) obj).newBuilder();
        // There is no null check because error is required, so any instance built by the builder
        // has one.
        newBuilder.error = LinkMicError2.ADAPTER.redact(newBuilder.error);
        // The redacted copy carries no unknown fields.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
