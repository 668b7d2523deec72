/*
 * Immutable protobuf message like CancelInviteCall, except that the callback at tag 2 is optional
 * and may be null, while the param at tag 1 stays required. For that reason equals, hashCode,
 * toString and the adapter's redact all handle a null callback. param is dereferenced directly
 * because the builder refuses to build without it. Unknown wire fields are kept with the message,
 * count toward equality and hashing, and are handed to any builder from newBuilder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class CancelInviteOptionalCall extends Message<CancelInviteOptionalCall,
        CancelInviteOptionalCallBuilder> {
    public static final ProtoAdapter<CancelInviteOptionalCall> ADAPTER = new CancelInviteOptionalCallAdapter();
    public static final long serialVersionUID = 0L;
    @WireField(
            tag = 1,
            adapter = "link_mic_sdk.proto.LinkMicCancelInviteParam#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final CancelInviteParam2 param;
    @WireField(
            tag = 2,
            adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER"
    )
    public final MoltenFfiInstanceMsg2 callback;

    public CancelInviteOptionalCall(CancelInviteParam2 param2,
                                    MoltenFfiInstanceMsg2 callback2) {
        // A call built in code starts with no unknown fields.
        this(param2, callback2, ByteString.EMPTY);
    }

    public CancelInviteOptionalCall(CancelInviteParam2 param2,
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
        if (!(other instanceof CancelInviteOptionalCall)) {
            return false;
        }
        CancelInviteOptionalCall that = (CancelInviteOptionalCall) other;
        // callback may be null on either side, so it is compared through a null-tolerant check
        // instead of equals.
        return unknownFields().equals(that.unknownFields()) && param.equals(that.param) && Util.equals(callback, that.callback);
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int i = ((unknownFields().hashCode() * 37) + param.hashCode()) * 37;
            MoltenFfiInstanceMsg2 moltenFfiInstanceMsg2 = callback;
            // A null callback adds 0. Example: unknown hash 1, param hash 2 and no callback give
            // (1*37+2)*37+0 = 1443.
            result = i + (moltenFfiInstanceMsg2 != null ? moltenFfiInstanceMsg2.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public CancelInviteOptionalCallBuilder newBuilder() {
        CancelInviteOptionalCallBuilder builder = new CancelInviteOptionalCallBuilder();
        builder.param = param;
        builder.callback = callback;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", param=");
        builder.append(param);
        // With no callback the text ends after param, as the label followed by "param=P}".
        if (callback != null) {
            builder.append(", callback=");
            builder.append(callback);
        }
        // Replacing the leading ", " with the label and opening brace turns ", param=P,
        // callback=C" into the label followed by "param=P, callback=C}".
        StringBuilder replace = builder.replace(0, 2, "FuncParamsX53e0c552585641d7{");
        replace.append('}');
        return replace.toString();
    }
}
