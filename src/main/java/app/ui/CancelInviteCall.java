/*
 * Immutable protobuf message that pairs a required cancel-invite parameter (tag 1) with a required
 * callback message (tag 2), and is encoded and decoded through the shared ADAPTER. Instances come
 * from CancelInviteCallBuilder, whose build rejects a null field, so equals and hashCode call
 * methods on both fields without null checks. Unknown fields read from the wire are kept with the
 * message. They count toward equality and hashing, and newBuilder copies them into the builder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class CancelInviteCall extends Message<CancelInviteCall,
        CancelInviteCallBuilder> {
    /**
     * The single adapter instance is passed to the superclass constructor. The field tags declared
     * below must match the tags CancelInviteCallAdapter reads and writes.
     */
    public static final ProtoAdapter<CancelInviteCall> ADAPTER = new CancelInviteCallAdapter();
    public static final long serialVersionUID = 0L;
    @WireField(
            tag = 1,
            adapter = "link_mic_sdk.proto.LinkMicCancelInviteParam#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final CancelInviteParam2 param;
    @WireField(
            tag = 2,
            adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final MoltenFfiInstanceMsg2 callback;

    public CancelInviteCall(CancelInviteParam2 param2,
                            MoltenFfiInstanceMsg2 callback2) {
        // A call built in code has no unread wire data, so the empty byte string stands for no
        // unknown fields.
        this(param2, callback2, ByteString.EMPTY);
    }

    public CancelInviteCall(CancelInviteParam2 param2,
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
        if (!(other instanceof CancelInviteCall)) {
            return false;
        }
        CancelInviteCall that = (CancelInviteCall) other;
        // Unknown fields are compared as well. Two calls with equal param and callback but
        // different unread wire data are therefore not equal.
        return unknownFields().equals(that.unknownFields()) && param.equals(that.param) && callback.equals(that.callback);
    }

    public int hashCode() {
        int result = this.hashCode;
        // Zero marks the cached hash as unset, so a real hash of 0 is recomputed on every call.
        // Example: unknown hash 1, param hash 2 and callback hash 3 give (1*37+2)*37+3 = 1446, and
        // int overflow wraps.
        if (result == 0) {
            result = (((unknownFields().hashCode() * 37) + param.hashCode()) * 37) + callback.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    public CancelInviteCallBuilder newBuilder() {
        CancelInviteCallBuilder builder = new CancelInviteCallBuilder();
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
        // The buffer always starts with ", param=". Replacing its first two characters swaps that
        // leading separator for the type label and opening brace.
        StringBuilder replace = builder.replace(0, 2, "FuncParamsX8ed7291de027a254{");
        replace.append('}');
        return replace.toString();
    }
}
