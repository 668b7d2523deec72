/*
 * Immutable Wire protobuf message that carries a required string token and two required booleans,
 * push_data and mix_stream. It is created by PushStreamParamsBuilder or the constructors, and the
 * static ADAPTER encodes it. Unknown fields from decoded input are preserved and count in equals
 * and hashCode.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class PushStreamParams extends Message<PushStreamParams, PushStreamParamsBuilder> {
    public static final ProtoAdapter<PushStreamParams> ADAPTER = new PushStreamParamsAdapter();
    public static final long serialVersionUID = 0L;
    public static final Boolean DEFAULT_MIX_STREAM = Boolean.FALSE;
    public static final Boolean DEFAULT_PUSH_DATA = Boolean.FALSE;
    public static final String DEFAULT_TOKEN = "";

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final String token;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final Boolean push_data;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final Boolean mix_stream;

    /**
     * Creates the message with no unknown fields. All three arguments must be non-null, because
     * equals and hashCode use them without null checks.
     */
    public PushStreamParams(final String token, final Boolean pushData, final Boolean mixStream) {
        this(token, pushData, mixStream, ByteString.EMPTY);
    }

    public PushStreamParams(final String token, final Boolean pushData, final Boolean mixStream, final ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.token = token;
        this.push_data = pushData;
        this.mix_stream = mixStream;
    }

    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PushStreamParams)) {
            return false;
        } else {
            PushStreamParams params = (PushStreamParams) other;
            // Fields are compared by value after the unknown bytes, so instances with the same
            // token and flags but different unknown fields are not equal.
            return this.unknownFields().equals(params.unknownFields()) && this.token.equals(params.token) && this.push_data.equals(params.push_data) && this.mix_stream.equals(params.mix_stream);
        }
    }

    public int hashCode() {
        int hash = this.hashCode;
        if (hash == 0) {
            // Each field is folded in as running * 37 + field hash. The result is cached in the
            // inherited hashCode field, which works because every field is final.
            hash = ((this.unknownFields().hashCode() * 37 + this.token.hashCode()) * 37 + this.push_data.hashCode()) * 37 + this.mix_stream.hashCode();
            this.hashCode = hash;
        }

        return hash;
    }

    public PushStreamParamsBuilder newBuilder() {
        PushStreamParamsBuilder builder = new PushStreamParamsBuilder();
        builder.token = this.token;
        // The builder uses camelCase names, while the message keeps the wire names push_data and
        // mix_stream. The two naming schemes are mapped here and in build.
        builder.pushData = this.push_data;
        builder.mixStream = this.mix_stream;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", token=");
        // The token value appears in full in the returned text.
        builder.append(this.token);
        builder.append(", push_data=");
        builder.append(this.push_data);
        builder.append(", mix_stream=");
        builder.append(this.mix_stream);
        // The leading ", " is replaced with the label. The output reads as the label followed by
        // token=..., push_data=true, mix_stream=false}.
        builder.replace(0, 2, "FuncParamsXce417b928ddd0fbc{");
        builder.append('}');
        return builder.toString();
    }
}
