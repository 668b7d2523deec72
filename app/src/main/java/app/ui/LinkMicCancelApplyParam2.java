/*
 * Immutable Wire protobuf message with a required string id (tag 1), an optional nested
 * LinkMicAnchorCancelParam (tag 2), and any unknown fields kept from decoding. Instances come from
 * LinkMicCancelApplyParamBuilder.build() or from ADAPTER while decoding, and newBuilder() copies
 * the fields back into a builder for edits. equals and hashCode both include the unknown fields,
 * so two messages with the same known fields but different unknown bytes are not equal.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;
import com.squareup.wire.internal.Internal;

public final class LinkMicCancelApplyParam2 extends Message<LinkMicCancelApplyParam2, LinkMicCancelApplyParamBuilder> {
    public static final long serialVersionUID = 0;

    /**
     * Shared codec used by the superclass to encode this message, and by the reply and callback
     * messages to nest it.
     */
    public static final ProtoAdapter<LinkMicCancelApplyParam2> ADAPTER = new LinkMicCancelApplyParamAdapter();

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final String invoke_id;

    @WireField(
            adapter = "link_mic_sdk.proto.LinkMicMultiLiveBizCancelApplyParams#ADAPTER",
            tag = 2
    )
    public final LinkMicAnchorCancelParam biz_params;

    /**
     * Starts with no unknown fields.
     */
    public LinkMicCancelApplyParam2(String invoke_id, LinkMicAnchorCancelParam biz_params) {
        this(invoke_id, biz_params, ByteString.EMPTY);
    }

    public LinkMicCancelApplyParam2(String invoke_id, LinkMicAnchorCancelParam biz_params, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.invoke_id = invoke_id;
        this.biz_params = biz_params;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LinkMicCancelApplyParam2)) return false;
        LinkMicCancelApplyParam2 o = (LinkMicCancelApplyParam2) other;
        // Calling invoke_id.equals directly relies on invoke_id being non-null, which build()
        // ensures; biz_params may be null, so it goes through the null-tolerant Internal.equals.
        return unknownFields().equals(o.unknownFields())
                && invoke_id.equals(o.invoke_id)
                && Internal.equals(biz_params, o.biz_params);
    }

    @Override
    public int hashCode() {
        // Caches the hash in the inherited hashCode field, where 0 means not yet computed, so a
        // hash that happens to be 0 is recomputed on every call. With unknown-field hash u, id
        // hash s and no biz_params, the result is (u*37 + s)*37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + invoke_id.hashCode();
            result = result * 37 + (biz_params != null ? biz_params.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public LinkMicCancelApplyParamBuilder newBuilder() {
        LinkMicCancelApplyParamBuilder builder = new LinkMicCancelApplyParamBuilder();
        builder.invokeId = invoke_id;
        builder.bizParams = biz_params;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", invoke_id=").append(invoke_id);
        // A null biz_params is left out of the text, so invoke_id "abc" alone prints as
        // "LinkMicCancelApplyParam{invoke_id=abc}".
        if (biz_params != null) builder.append(", biz_params=").append(biz_params);
        // Swap the leading ", " for the message name.
        return builder.replace(0, 2, "LinkMicCancelApplyParam{").append('}').toString();
    }
}
