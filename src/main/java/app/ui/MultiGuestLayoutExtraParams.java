/*
 * Wire message with final fields that wraps one required MultiGuestLayoutExtra2 under tag 1,
 * exposed as spot_extra, together with preserved unknown fields.
 * MultiGuestLayoutExtraParamsAdapter encodes and decodes it, and
 * MultiGuestLayoutExtraParamsBuilder validates construction. newBuilder loads the current values
 * back into a builder for edits.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class MultiGuestLayoutExtraParams extends Message<MultiGuestLayoutExtraParams, MultiGuestLayoutExtraParamsBuilder> {
    public static final ProtoAdapter<MultiGuestLayoutExtraParams> ADAPTER = new MultiGuestLayoutExtraParamsAdapter();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutMultiGuestLayoutExtra#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final MultiGuestLayoutExtra2 spot_extra;

    /**
     * Uses ByteString.EMPTY, so there are no unknown fields; spot_extra is stored without a null
     * check.
     */
    public MultiGuestLayoutExtraParams(MultiGuestLayoutExtra2 multiGuestLayoutExtra2) {
        this(multiGuestLayoutExtra2, ByteString.EMPTY);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MultiGuestLayoutExtraParams)) {
            return false;
        }
        MultiGuestLayoutExtraParams multiGuestLayoutExtraParams = (MultiGuestLayoutExtraParams) obj;
        // Unknown fields count toward equality, and spot_extra is dereferenced directly.
        return unknownFields().equals(multiGuestLayoutExtraParams.unknownFields()) && this.spot_extra.equals(multiGuestLayoutExtraParams.spot_extra);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // Cached in the inherited hashCode field; e.g. unknown-fields hash 4 and spot_extra
            // hash 9 give 4*37+9 = 157.
            i = (unknownFields().hashCode() * 37) + this.spot_extra.hashCode();
            this.hashCode = i;
        }
        return i;
    }

    @Override
    public final MultiGuestLayoutExtraParamsBuilder newBuilder() {
        MultiGuestLayoutExtraParamsBuilder multiGuestLayoutExtraParamsBuilder = new MultiGuestLayoutExtraParamsBuilder();
        // The builder receives the same nested instance along with the unknown fields.
        multiGuestLayoutExtraParamsBuilder.spotExtra = this.spot_extra;
        multiGuestLayoutExtraParamsBuilder.addUnknownFields(unknownFields());
        return multiGuestLayoutExtraParamsBuilder;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", spot_extra=");
        sb.append(this.spot_extra);
        // Replaces the leading ", " with the fixed prefix, then closes with a brace.
        sb.replace(0, 2, "FuncParamsXf34cd325e6ee9b07{");
        sb.append('}');
        return sb.toString();
    }

    public MultiGuestLayoutExtraParams(MultiGuestLayoutExtra2 multiGuestLayoutExtra2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.spot_extra = multiGuestLayoutExtra2;
    }
}
