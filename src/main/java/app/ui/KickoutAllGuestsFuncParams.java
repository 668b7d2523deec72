/*
 * Immutable message that pairs a kick-out-all-guests parameter message with a callback message;
 * both are required. ADAPTER, set in the static block, handles the wire form. newBuilder copies
 * the fields into a KickoutAllGuestsFuncParamsBuilder so changed copies can be made. equals,
 * hashCode and toString cover both fields, and the first two also cover the unknown bytes kept
 * from decoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class KickoutAllGuestsFuncParams extends Message<KickoutAllGuestsFuncParams, KickoutAllGuestsFuncParamsBuilder> {
    public static final ProtoAdapter<KickoutAllGuestsFuncParams> ADAPTER;
    public static final long serialVersionUID = 0L;

    /**
     * Wire tag 1; the builder stores this value in its micPosition field.
     */
    @WireField(
            tag = 1,
            adapter = "link_mic_sdk.proto.LinkMicKickoutAllGuestsParam#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LinkMicKickoutAllGuestsParam2 param;
    @WireField(
            tag = 2,
            adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final MoltenFfiInstanceMsg2 callback;

    public KickoutAllGuestsFuncParams(LinkMicKickoutAllGuestsParam2 param, MoltenFfiInstanceMsg2 callback) {
        this(param, callback, ByteString.EMPTY);
    }

    /**
     * Passes ADAPTER to the base class. The static block has already assigned it, because class
     * initialization finishes before any instance is created.
     */
    public KickoutAllGuestsFuncParams(LinkMicKickoutAllGuestsParam2 param, MoltenFfiInstanceMsg2 callback, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.param = param;
        this.callback = callback;
    }

    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed. A hash
        // that really works out to 0 is therefore recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = this.unknownFields().hashCode();
        // Both fields are dereferenced without null checks, so they must be non-null, which
        // build() ensures.
        result = result * 37 + this.param.hashCode();
        result = result * 37 + this.callback.hashCode();
        this.hashCode = result;
        return result;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof KickoutAllGuestsFuncParams)) {
            return false;
        } else {
            KickoutAllGuestsFuncParams o = (KickoutAllGuestsFuncParams)other;
            return this.unknownFields().equals(o.unknownFields()) && this.param.equals(o.param) && this.callback.equals(o.callback);
        }
    }

    public KickoutAllGuestsFuncParamsBuilder newBuilder() {
        KickoutAllGuestsFuncParamsBuilder builder = new KickoutAllGuestsFuncParamsBuilder();
        builder.micPosition = this.param;
        builder.callback = this.callback;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each part starts with a comma and a space. replace then swaps the first two characters
        // for the fixed prefix and brace, giving prefix{param=..., callback=...}.
        builder.append(", param=");
        builder.append(this.param);
        builder.append(", callback=");
        builder.append(this.callback);
        builder.replace(0, 2, "FuncParamsXce2070c893e73fe2{");
        builder.append('}');
        return builder.toString();
    }

    static {
        ADAPTER = new KickoutAllGuestsFuncParamsAdapter();
    }
}
