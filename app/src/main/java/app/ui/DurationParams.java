/*
 * Immutable protobuf message holding one required double, duration, plus unknown fields kept as
 * raw bytes. DurationParamsBuilder creates it after checking the value is set, and
 * DurationParamsAdapter writes and reads it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class DurationParams extends Message<DurationParams, DurationParamsBuilder> {
    /**
     * Shared adapter passed to the Message base class so instances can encode themselves.
     */
    public static final ProtoAdapter<DurationParams> ADAPTER = new DurationParamsAdapter();

    public static final long serialVersionUID = 0L;

    public static final Double DEFAULT_DURATION = 0.0D;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            label = WireField.Label.REQUIRED
    )
    public final Double duration;

    public DurationParams(Double duration) {
        // For callers with no unknown fields; it supplies an empty byte string.
        this(duration, ByteString.EMPTY);
    }

    public DurationParams(Double duration, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.duration = duration;
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) return true;
        if (!(other instanceof DurationParams)) return false;
        DurationParams o = (DurationParams) other;
        // Double.equals compares bit patterns, so NaN equals NaN here and 0.0 differs from -0.0.
        // Unknown bytes must match as well.
        return unknownFields().equals(o.unknownFields())
                && duration.equals(o.duration);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited field, where 0 means not yet computed.
        int result = hashCode;
        if(result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + duration.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public DurationParamsBuilder newBuilder() {
        DurationParamsBuilder builder = new DurationParamsBuilder();
        builder.duration = duration;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", duration=").append(duration);
        // Swaps the leading ", " for a fixed prefix and a brace, so a duration of 1.5 prints as
        // the prefix followed by {duration=1.5}.
        return builder.replace(0, 2, "FuncParamsX93ae812b7e8701a9{").append('}').toString();
    }
}
