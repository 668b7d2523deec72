/*
 * Immutable protobuf message that pairs a required permit-group param (tag 1) with a required
 * callback message (tag 2), read and written through PermitGroupCallAdapter.
 * PermitGroupCallBuilder refuses to build without both fields, so equals and hashCode dereference
 * them directly. Unknown wire fields travel with the message, take part in equality and hashing,
 * and are copied into builders from newBuilder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class PermitGroupCall extends Message<PermitGroupCall,
        PermitGroupCallBuilder> {
    /**
     * The shared adapter instance is passed to the superclass constructor, and the field tags
     * declared below must agree with it.
     */
    public static final ProtoAdapter<PermitGroupCall> ADAPTER = new PermitGroupCallAdapter();
    public static final long serialVersionUID = 0L;
    @WireField(
            tag = 1,
            adapter = "link_mic_sdk.proto.LinkMicPermitGroupParam#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final PermitGroupParam param;
    @WireField(
            tag = 2,
            adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final MoltenFfiInstanceMsg2 callback;

    public PermitGroupCall(PermitGroupParam param2,
                           MoltenFfiInstanceMsg2 callback2) {
        // A call built in code starts with no unknown fields.
        this(param2, callback2, ByteString.EMPTY);
    }

    public PermitGroupCall(PermitGroupParam param2,
                           MoltenFfiInstanceMsg2 callback2,
                           ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        param = param2;
        callback = callback2;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PermitGroupCall)) {
            return false;
        }
        PermitGroupCall that = (PermitGroupCall) other;
        // Unknown fields are compared too, so two calls that differ only in unread wire data are
        // not equal.
        return unknownFields().equals(that.unknownFields()) && param.equals(that.param) && callback.equals(that.callback);
    }

    public int hashCode() {
        int result = this.hashCode;
        // A cached value of zero counts as unset, so a hash that is really 0 is recomputed each
        // call. Example: unknown hash 1, param hash 2 and callback hash 3 give (1*37+2)*37+3 =
        // 1446.
        if (result == 0) {
            result = (((unknownFields().hashCode() * 37) + param.hashCode()) * 37) + callback.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    public PermitGroupCallBuilder newBuilder() {
        PermitGroupCallBuilder builder = new PermitGroupCallBuilder();
        builder.param = param;
        builder.callback = callback;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", param=");
        builder.append(param);
        builder.append(", callback=");
        builder.append(callback);
        // Replacing the leading ", " with the label and opening brace produces the label followed
        // by "param=P, callback=C}".
        StringBuilder replace = builder.replace(0, 2, "FuncParamsX3652b3a05dfdd18f{");
        replace.append('}');
        return replace.toString();
    }
}
