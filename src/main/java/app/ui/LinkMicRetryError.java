/*
 * Immutable Wire protobuf message pairing a required 64-bit retry_count (tag 1) with a required
 * nested error (tag 2). The builder only builds when both are non-null, so equals, hashCode and
 * toString use them without null checks. Serialization goes through ADAPTER, and edits go through
 * newBuilder and LinkMicRetryErrorBuilder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicRetryError extends Message<LinkMicRetryError, LinkMicRetryErrorBuilder> {
    public static final ProtoAdapter<LinkMicRetryError> ADAPTER = new LinkMicRetryErrorAdapter();
    public static final Long DEFAULT_RETRY_COUNT = Long.valueOf(0);
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long retry_count;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicError#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
    public final LinkMicError2 error;

    public LinkMicRetryError(Long l, LinkMicError2 linkMicError2) {
        this(l, linkMicError2, ByteString.EMPTY);
    }

    public LinkMicRetryError(Long l, LinkMicError2 linkMicError2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.retry_count = l;
        this.error = linkMicError2;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicRetryError)) {
            return false;
        }
        LinkMicRetryError linkMicRetryError = (LinkMicRetryError) obj;
        // Unknown fields count toward equality. Two messages with the same known fields but
        // different extra bytes are therefore not equal.
        return unknownFields().equals(linkMicRetryError.unknownFields()) && this.retry_count.equals(linkMicRetryError.retry_count) && this.error.equals(linkMicRetryError.error);
    }

    public final int hashCode() {
        // Zero marks the cache as empty, so a real hash of 0 is recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Example: unknown-field hash u, count hash c and error hash e give ((u*37)+c)*37+e. Int
        // overflow wraps silently.
        int hashCode = (((unknownFields().hashCode() * 37) + this.retry_count.hashCode()) * 37) + this.error.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public final LinkMicRetryErrorBuilder newBuilder() {
        LinkMicRetryErrorBuilder linkMicRetryErrorBuilder = new LinkMicRetryErrorBuilder();
        linkMicRetryErrorBuilder.retry_count = this.retry_count;
        // The builder receives the same error instance; it is a reference, not a copy.
        linkMicRetryErrorBuilder.error = this.error;
        linkMicRetryErrorBuilder.addUnknownFields(unknownFields());
        return linkMicRetryErrorBuilder;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", retry_count=");
        sb.append(this.retry_count);
        sb.append(", error=");
        sb.append(this.error);
        // Drops the leading ", " and puts the fixed label with an opening brace in its place.
        sb.replace(0, 2, "FuncParamsX9dc0b1e296cce89b{");
        sb.append('}');
        return sb.toString();
    }
}
