/*
 * Immutable protobuf message pairing a required string, info, with a required double, ratio, plus
 * unknown fields kept as raw bytes. InfoRatioParamsBuilder checks that both values are set before
 * creating one, and InfoRatioParamsAdapter encodes and decodes it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class InfoRatioParams extends Message<InfoRatioParams, InfoRatioParamsBuilder> {
    /**
     * Shared adapter passed to the Message base class so an instance can encode itself.
     */
    public static final ProtoAdapter<InfoRatioParams> ADAPTER = new InfoRatioParamsAdapter();

    public static final long serialVersionUID = 0L;

    public static final Double DEFAULT_RATIO = 0.0D;

    /**
     * Tags 1 and 2 must match the cases in InfoRatioParamsAdapter.decode and encode.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String info;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            label = WireField.Label.REQUIRED
    )
    public final Double ratio;

    public InfoRatioParams(String info, Double ratio) {
        // For callers with no unknown fields; it supplies an empty byte string.
        this(info, ratio, ByteString.EMPTY);
    }

    public InfoRatioParams(String info, Double ratio, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.info = info;
        this.ratio = ratio;
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) return true;
        if (!(other instanceof InfoRatioParams)) return false;
        InfoRatioParams o = (InfoRatioParams) other;
        // Both fields are dereferenced directly, so they must be non-null. The ratio uses
        // Double.equals, where NaN equals NaN and 0.0 differs from -0.0.
        return unknownFields().equals(o.unknownFields())
                && info.equals(o.info)
                && ratio.equals(o.ratio);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Cached in the inherited field, where 0 means not yet computed. Without unknown fields
        // the result is the unknown-bytes hash times 37 squared, plus info's hash times 37, plus
        // ratio's hash.
        if(result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + info.hashCode();
            result = result * 37 + ratio.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public InfoRatioParamsBuilder newBuilder() {
        InfoRatioParamsBuilder builder = new InfoRatioParamsBuilder();
        builder.info = info;
        builder.ratio = ratio;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", info=").append(info);
        builder.append(", ratio=").append(ratio);
        // Swaps the leading ", " for a fixed prefix and a brace, so info "x" and ratio 0.5 print
        // as the prefix followed by {info=x, ratio=0.5}.
        return builder.replace(0, 2, "FuncParamsX98382a602170978b{").append('}').toString();
    }
}
