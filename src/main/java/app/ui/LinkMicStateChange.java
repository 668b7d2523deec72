/*
 * Immutable Wire protobuf message recording a required 64-bit state_type (tag 1) and an optional
 * nested error (tag 2). A null error means it is absent, so equals, hashCode and toString treat it
 * as nullable, while state_type is used directly. ADAPTER serializes the message, and newBuilder
 * opens an editable copy.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicStateChange extends Message<LinkMicStateChange, LinkMicStateChangeBuilder> {
    public static final ProtoAdapter<LinkMicStateChange> ADAPTER = new LinkMicStateChangeAdapter();
    public static final Long DEFAULT_STATE_TYPE = Long.valueOf(0);
    public static final long serialVersionUID = 0;
    /**
     * Declared before state_type, but the adapter still writes tag 1 first.
     */
    @WireField(adapter = "link_mic_sdk.proto.LinkMicError#ADAPTER", tag = 2)
    public final LinkMicError2 error;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long state_type;

    /**
     * Convenience constructor that attaches no unknown fields.
     */
    public LinkMicStateChange(Long l, LinkMicError2 linkMicError2) {
        this(l, linkMicError2, ByteString.EMPTY);
    }

    public LinkMicStateChange(Long l, LinkMicError2 linkMicError2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.state_type = l;
        this.error = linkMicError2;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicStateChange)) {
            return false;
        }
        LinkMicStateChange linkMicStateChange = (LinkMicStateChange) obj;
        // Uses the null-tolerant comparison for error so that two messages without one can still
        // be equal.
        if (!unknownFields().equals(linkMicStateChange.unknownFields()) || !this.state_type.equals(linkMicStateChange.state_type) || !ProtoFieldUtils.areEqual(this.error, linkMicStateChange.error)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i;
        // Zero means the hash is not cached yet.
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        // Computes the partial value ((u*37)+stateHash)*37, to which the error hash, or 0 when
        // there is none, is then added.
        int hashCode = ((unknownFields().hashCode() * 37) + this.state_type.hashCode()) * 37;
        if (this.error != null) {
            i = this.error.hashCode();
        } else {
            i = 0;
        }
        // Example: with error null, the stored hash is just that partial value.
        i = hashCode + i;
        this.hashCode = i;
        return i;
    }

    public final LinkMicStateChangeBuilder newBuilder() {
        LinkMicStateChangeBuilder linkMicStateChangeBuilder = new LinkMicStateChangeBuilder();
        linkMicStateChangeBuilder.state_type = this.state_type;
        // The builder receives the same error instance, not a copy.
        linkMicStateChangeBuilder.error = this.error;
        linkMicStateChangeBuilder.addUnknownFields(unknownFields());
        return linkMicStateChangeBuilder;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", state_type=");
        sb.append(this.state_type);
        // The error part is left out of the text entirely when absent.
        if (this.error != null) {
            sb.append(", error=");
            sb.append(this.error);
        }
        // state_type always comes first with a leading ", ", which this swaps for the label and an
        // opening brace.
        sb.replace(0, 2, "FuncParamsX59d1efa4c292b567{");
        sb.append('}');
        return sb.toString();
    }
}
