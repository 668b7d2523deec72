/*
 * Immutable protobuf message with one required boolean flag, enable, plus raw unknown fields. It
 * is created through EnableParamsBuilder or the constructors and serialized by
 * EnableParamsAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class EnableParams extends Message<EnableParams, EnableParamsBuilder> {
    /**
     * Shared adapter given to the Message base class so an instance can encode itself.
     */
    public static final ProtoAdapter<EnableParams> ADAPTER = new EnableParamsAdapter();

    public static final long serialVersionUID = 0L;

    public static final Boolean DEFAULT_ENABLE = Boolean.FALSE;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public final Boolean enable;

    public EnableParams(Boolean enable) {
        // For callers with no unknown fields; it supplies an empty byte string.
        this(enable, ByteString.EMPTY);
    }

    public EnableParams(Boolean enable, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.enable = enable;
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) return true;
        if (!(other instanceof EnableParams)) return false;
        EnableParams o = (EnableParams) other;
        // Unknown bytes are compared too, so two messages with the same flag but different extra
        // fields are not equal.
        return unknownFields().equals(o.unknownFields())
                && enable.equals(o.enable);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited field, where 0 means not yet computed.
        int result = hashCode;
        if(result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + enable.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public EnableParamsBuilder newBuilder() {
        EnableParamsBuilder builder = new EnableParamsBuilder();
        builder.enable = enable;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", enable=").append(enable);
        // Swaps the leading ", " for a fixed prefix and a brace, so true prints as the prefix
        // followed by {enable=true}.
        return builder.replace(0, 2, "FuncParamsX6688c1a3d21664dc{").append('}').toString();
    }
}
