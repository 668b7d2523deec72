/*
 * Wire protobuf message with final fields that wraps one required LinkMicLayoutCohostLayoutExtra2
 * under tag 1, plus any unknown fields kept from decoding. Instances come from
 * CohostLayoutExtraParamsAdapter.decode or CohostLayoutExtraParamsBuilder.build, and newBuilder
 * goes back the other way. Adding a field therefore means editing the message, the builder and the
 * adapter together.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class CohostLayoutExtraParams extends Message<CohostLayoutExtraParams, CohostLayoutExtraParamsBuilder> {
    public static final ProtoAdapter<CohostLayoutExtraParams> ADAPTER = new CohostLayoutExtraParamsAdapter();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutCohostLayoutExtra#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final LinkMicLayoutCohostLayoutExtra2 layout_extra;

    public CohostLayoutExtraParams(LinkMicLayoutCohostLayoutExtra2 layoutExtra) {
        this(layoutExtra, ByteString.EMPTY);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CohostLayoutExtraParams)) {
            return false;
        }
        CohostLayoutExtraParams other = (CohostLayoutExtraParams) obj;
        // Unknown fields take part in equality, so two messages with the same layout_extra but
        // different preserved extra tags are unequal; layout_extra is dereferenced directly and
        // assumed non-null.
        return unknownFields().equals(other.unknownFields()) && this.layout_extra.equals(other.layout_extra);
    }

    @Override
    public final int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not yet computed; e.g.
        // unknown-fields hash 2 and layout_extra hash 5 give 2*37+5 = 79.
        int hash = this.hashCode;
        if (hash == 0) {
            hash = (unknownFields().hashCode() * 37) + this.layout_extra.hashCode();
            this.hashCode = hash;
        }
        return hash;
    }

    @Override
    public final CohostLayoutExtraParamsBuilder newBuilder() {
        CohostLayoutExtraParamsBuilder cohostLayoutExtraParamsBuilder = new CohostLayoutExtraParamsBuilder();
        cohostLayoutExtraParamsBuilder.layoutExtra = this.layout_extra;
        cohostLayoutExtraParamsBuilder.addUnknownFields(unknownFields());
        return cohostLayoutExtraParamsBuilder;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", layout_extra=");
        sb.append(this.layout_extra);
        // Swaps the leading ", " written above for the fixed prefix, so the text reads prefix,
        // then layout_extra=..., then the closing brace.
        sb.replace(0, 2, "FuncParamsXa7c4c1373c05dbdd{");
        sb.append('}');
        return sb.toString();
    }

    public CohostLayoutExtraParams(LinkMicLayoutCohostLayoutExtra2 layoutExtra, ByteString byteString) {
        super(ADAPTER, byteString);
        this.layout_extra = layoutExtra;
    }
}
