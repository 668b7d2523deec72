/*
 * Immutable Wire protobuf message holding one required string, token, under field tag 1, together
 * with the raw bytes of any fields the decoder did not recognise. FuncParamsAdapter reads and
 * writes it, and FuncParamsBuilder is the path that checks token is set before constructing an
 * instance; the public constructors do not check. Equality and hashing take in both token and the
 * unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class FuncParams extends Message<FuncParams, FuncParamsBuilder> {
    public static final ProtoAdapter<FuncParams> ADAPTER = new FuncParamsAdapter();
    public static final String DEFAULT_TOKEN = "";
    public static final long serialVersionUID = 0;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final String token;

    public FuncParams(String token2) {
        this(token2, ByteString.EMPTY);
    }

    public FuncParams(String token2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.token = token2;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FuncParams)) {
            return false;
        }
        FuncParams o = (FuncParams) other;
        // Two messages with the same token but different leftover unknown bytes compare unequal;
        // token must be non-null here, which build guarantees.
        return unknownFields().equals(o.unknownFields()) && this.token.equals(o.token);
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // hash that really is 0 is recomputed on each call; e.g. unknown-field hash 2 and token
        // hash 5 give 2*37+5 = 79.
        int result = this.hashCode;
        if (result == 0) {
            result = (unknownFields().hashCode() * 37) + this.token.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    public FuncParamsBuilder newBuilder() {
        FuncParamsBuilder builder = new FuncParamsBuilder();
        builder.token = this.token;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", token=");
        builder.append(this.token);
        // The field text is built with a leading ", " and those two characters are then swapped
        // for the type prefix, leaving prefix, token=..., closing brace.
        return builder.replace(0, 2, "FuncParamsX9f8d1b152bb4e31a{").append('}').toString();
    }
}
