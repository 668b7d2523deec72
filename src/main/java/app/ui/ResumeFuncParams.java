/*
 * Immutable message wrapping a LinkMicResumeParam2 and a MoltenFfiInstanceMsg2 callback, both
 * required, along with the unknown bytes kept from decoding. ResumeFuncParamsAdapter, assigned in
 * the static block, handles the wire form, and newBuilder hands the fields to
 * ResumeFuncParamsBuilder. equals and hashCode include both nested messages through their own
 * equals and hashCode, and toString includes them too.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ResumeFuncParams extends Message<ResumeFuncParams, ResumeFuncParamsBuilder> {
    public static final ProtoAdapter<ResumeFuncParams> ADAPTER;
    public static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "link_mic_sdk.proto.LinkMicResumeParam#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LinkMicResumeParam2 param;
    /**
     * Wire tag 2, using the same callback message type as the kick-out wrapper.
     */
    @WireField(
            tag = 2,
            adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final MoltenFfiInstanceMsg2 callback;

    public ResumeFuncParams(LinkMicResumeParam2 param, MoltenFfiInstanceMsg2 callback) {
        this(param, callback, ByteString.EMPTY);
    }

    public ResumeFuncParams(LinkMicResumeParam2 param, MoltenFfiInstanceMsg2 callback, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.param = param;
        this.callback = callback;
    }

    public int hashCode() {
        // The cached hash is reused unless it is 0, which means it has not been computed yet.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = this.unknownFields().hashCode();
        result = result * 37 + this.param.hashCode();
        result = result * 37 + this.callback.hashCode();
        this.hashCode = result;
        return result;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ResumeFuncParams)) {
            return false;
        } else {
            ResumeFuncParams o = (ResumeFuncParams)other;
            // param and callback are dereferenced without null checks, so they must be non-null,
            // as build() ensures.
            return this.unknownFields().equals(o.unknownFields()) && this.param.equals(o.param) && this.callback.equals(o.callback);
        }
    }

    public ResumeFuncParamsBuilder newBuilder() {
        ResumeFuncParamsBuilder builder = new ResumeFuncParamsBuilder();
        // The builder keeps the param in its micPosition field.
        builder.micPosition = this.param;
        builder.callback = this.callback;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", param=");
        builder.append(this.param);
        builder.append(", callback=");
        builder.append(this.callback);
        // Swaps the leading comma and space for the fixed prefix and brace.
        builder.replace(0, 2, "FuncParamsX0fcc76199318b113{");
        builder.append('}');
        return builder.toString();
    }

    static {
        ADAPTER = new ResumeFuncParamsAdapter();
    }
}
