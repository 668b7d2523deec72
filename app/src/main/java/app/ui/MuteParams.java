/*
 * Immutable protobuf message with one required boolean, mute, plus raw unknown fields. It is made
 * through MuteParamsBuilder or the constructors and serialized by MuteParamsAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class MuteParams extends Message<MuteParams, MuteParamsBuilder> {
    /**
     * Shared adapter given to the Message base class so an instance can encode itself.
     */
    public static final ProtoAdapter<MuteParams> ADAPTER = new MuteParamsAdapter();

    public static final long serialVersionUID = 0L;

    public static final Boolean DEFAULT_MUTE = Boolean.FALSE;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public final Boolean mute;

    public MuteParams(Boolean mute) {
        // For callers with no unknown fields; it supplies an empty byte string.
        this(mute, ByteString.EMPTY);
    }

    public MuteParams(Boolean mute, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.mute = mute;
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) return true;
        if (!(other instanceof MuteParams)) return false;
        MuteParams o = (MuteParams) other;
        // Unknown bytes are part of equality, so matching flags alone are not enough.
        return unknownFields().equals(o.unknownFields())
                && mute.equals(o.mute);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited field, where 0 means not yet computed.
        int result = hashCode;
        if(result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + mute.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public MuteParamsBuilder newBuilder() {
        MuteParamsBuilder builder = new MuteParamsBuilder();
        builder.mute = mute;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", mute=").append(mute);
        // Swaps the leading ", " for a fixed prefix and a brace, so false prints as the prefix
        // followed by {mute=false}.
        return builder.replace(0, 2, "FuncParamsXad4678e957538517{").append('}').toString();
    }
}
