/*
 * Immutable Wire protobuf message carrying one required 64-bit anchor_id under tag 1, plus any
 * unrecognized fields kept from decoding. Its ADAPTER, LinkMicAnchorCancelParamAdapter, reads and
 * writes the wire form. newBuilder copies the message into a LinkMicAnchorCancelParamBuilder,
 * whose build refuses to run without anchor_id.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicAnchorCancelParam extends Message<LinkMicAnchorCancelParam, LinkMicAnchorCancelParamBuilder> {
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<LinkMicAnchorCancelParam> ADAPTER = new LinkMicAnchorCancelParamAdapter();

    /**
     * Declared default of zero, but neither the constructors nor build apply it, so an unset
     * anchor_id still fails in the builder.
     */
    public static final Long DEFAULT_ANCHOR_ID = 0L;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Long anchor_id;

    public LinkMicAnchorCancelParam(Long anchorId) {
        this(anchorId, ByteString.EMPTY);
    }

    public LinkMicAnchorCancelParam(Long anchor_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.anchor_id = anchor_id;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof LinkMicAnchorCancelParam)) {
            return false;
        } else {
            LinkMicAnchorCancelParam o = (LinkMicAnchorCancelParam) other;
            return this.unknownFields().equals(o.unknownFields()) && this.anchor_id.equals(o.anchor_id);
        }
    }

    public int hashCode() {
        // The hashCode field inherited from Message caches the result, and zero means not yet
        // computed, so a message whose hash really is zero recomputes it on each call. For
        // anchor_id 5 the result is unknownFields().hashCode() * 37 + 5.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.anchor_id.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public LinkMicAnchorCancelParamBuilder newBuilder() {
        LinkMicAnchorCancelParamBuilder builder = new LinkMicAnchorCancelParamBuilder();
        builder.anchorId = this.anchor_id;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", anchor_id=");
        builder.append(this.anchor_id);
        // Replaces the leading ", " with the label and an opening brace, so ", anchor_id=7"
        // becomes the label followed by "{anchor_id=7", and the closing brace is added next.
        builder.replace(0, 2, "LinkMicMultiLiveBizCancelApplyParams{");
        return builder.append('}').toString();
    }
}
