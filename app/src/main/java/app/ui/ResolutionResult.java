/*
 * Wire message that wraps one optional Resolution3 under tag 1; ResolutionResultAdapter encodes it
 * and ResolutionResultBuilder builds it. Unlike in Resolution3, the field may be null, and equals,
 * hashCode and toString all allow for that. Unknown fields from decoding travel with the instance.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ResolutionResult extends Message<ResolutionResult, ResolutionResultBuilder> {
    public static final ProtoAdapter<ResolutionResult> ADAPTER = new ResolutionResultAdapter();
    public static final long serialVersionUID = 0L;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutStreamPlayerResolution#ADAPTER", tag = 1)
    public final Resolution3 ret;

    /**
     * The short form carries no unknown fields.
     */
    public ResolutionResult(Resolution3 resolution) {
        this(resolution, ByteString.EMPTY);
    }

    public ResolutionResult(Resolution3 resolution, ByteString byteString) {
        super(ADAPTER, byteString);
        this.ret = resolution;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ResolutionResult)) {
            return false;
        }
        ResolutionResult resolutionResult = (ResolutionResult) object;
        // Unknown fields take part in equality, so two results with the same ret but different
        // extra bytes are not equal.
        return unknownFields().equals(resolutionResult.unknownFields()) && EmptyListHolder.isEqual(this.ret, resolutionResult.ret);
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // A null ret adds 0, which leaves 37 times the unknown-field hash; a result of zero is not
        // cached and is recomputed each time.
        int hashCode = (unknownFields().hashCode() * 37) + (this.ret != null ? this.ret.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public ResolutionResultBuilder newBuilder() {
        ResolutionResultBuilder resolutionResultBuilder = new ResolutionResultBuilder();
        resolutionResultBuilder.ret = this.ret;
        resolutionResultBuilder.addUnknownFields(unknownFields());
        return resolutionResultBuilder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // When ret is null the builder stays empty, and replace clamps its end to the length, so
        // the output is just the prefix and a closing brace.
        if (this.ret != null) {
            sb.append(", ret=");
            sb.append(this.ret);
        }
        sb.replace(0, 2, "FuncReturnXede3640a21b12ade{");
        sb.append('}');
        return sb.toString();
    }
}
