/*
 * Immutable Wire message bundling a required LinkMicCancelApplyParam2 (tag 1) with an optional
 * MoltenFfiInstanceMsg2 callback (tag 2). It is created through
 * LinkMicCancelApplyWithCallbackBuilder or decoded by ADAPTER, which hands each field to the
 * nested type's adapter. Equality and hashing include the unknown fields as well as the known
 * ones.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;
import com.squareup.wire.internal.Internal;

public final class LinkMicCancelApplyWithCallback extends Message<LinkMicCancelApplyWithCallback, LinkMicCancelApplyWithCallbackBuilder> {
    public static final long serialVersionUID = 0;

    public static final ProtoAdapter<LinkMicCancelApplyWithCallback> ADAPTER = new LinkMicCancelApplyWithCallbackAdapter();

    @WireField(
            adapter = "link_mic_sdk.proto.LinkMicCancelApplyParam#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final LinkMicCancelApplyParam2 param;

    @WireField(
            adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER",
            tag = 2
    )
    public final MoltenFfiInstanceMsg2 callback;

    /**
     * Use this constructor when no unknown fields need carrying over.
     */
    public LinkMicCancelApplyWithCallback(LinkMicCancelApplyParam2 param, MoltenFfiInstanceMsg2 callback) {
        this(param, callback, ByteString.EMPTY);
    }

    public LinkMicCancelApplyWithCallback(LinkMicCancelApplyParam2 param, MoltenFfiInstanceMsg2 callback, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.param = param;
        this.callback = callback;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LinkMicCancelApplyWithCallback)) return false;
        LinkMicCancelApplyWithCallback o = (LinkMicCancelApplyWithCallback) other;
        // param is dereferenced directly because build() guarantees it is set; callback may be
        // null and is compared null-safely.
        return unknownFields().equals(o.unknownFields())
                && param.equals(o.param)
                && Internal.equals(callback, o.callback);
    }

    @Override
    public int hashCode() {
        // A cached 0 means the hash is not yet computed. With unknown-field hash u, param hash p
        // and no callback, the result is (u*37 + p)*37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + param.hashCode();
            result = result * 37 + (callback != null ? callback.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public LinkMicCancelApplyWithCallbackBuilder newBuilder() {
        LinkMicCancelApplyWithCallbackBuilder builder = new LinkMicCancelApplyWithCallbackBuilder();
        builder.param = param;
        builder.callback = callback;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", param=").append(param);
        // A null callback is left out, so the output then holds only the name prefix and param.
        if (callback != null) builder.append(", callback=").append(callback);
        // Swap the leading ", " for the message name.
        return builder.replace(0, 2, "FuncParamsXe016399a208a6dd6{").append('}').toString();
    }
}
