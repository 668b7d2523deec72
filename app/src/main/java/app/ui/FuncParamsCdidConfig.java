/*
 * Holds two required strings, cdid at tag 1 and config at tag 2, plus preserved unknown fields, as
 * an immutable protobuf message. FuncParamsCdidConfigAdapter serializes it.
 * FuncParamsCdidConfigBuilder, reached through newBuilder, checks both fields before constructing,
 * so instances that are built or decoded hold non-null strings.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class FuncParamsCdidConfig extends Message<FuncParamsCdidConfig, FuncParamsCdidConfigBuilder> {
    public static final ProtoAdapter<FuncParamsCdidConfig> ADAPTER = new FuncParamsCdidConfigAdapter();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String cdid;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String config;

    public FuncParamsCdidConfig(String cdid, String config) {
        this(cdid, config, ByteString.EMPTY);
    }

    public FuncParamsCdidConfig(String cdid, String config, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.cdid = cdid;
        this.config = config;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FuncParamsCdidConfig)) {
            return false;
        }
        FuncParamsCdidConfig o = (FuncParamsCdidConfig) other;
        // The comparison short-circuits in this order: unknown fields, cdid, then config. It calls
        // equals on this instance's fields, which depends on them being non-null, as build()
        // guarantees.
        if (!unknownFields().equals(o.unknownFields()) || !this.cdid.equals(o.cdid) || !this.config.equals(o.config)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Each field is folded in by multiplying by 37. With an unknown-field hash of 1, a cdid
        // hash of 2 and a config hash of 3, the result is (1 * 37 + 2) * 37 + 3 = 1446. A true
        // result of 0 cannot be told apart from the uncached state, so it is recomputed on every
        // call.
        int hashCode = (((unknownFields().hashCode() * 37) + this.cdid.hashCode()) * 37) + this.config.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public final FuncParamsCdidConfigBuilder newBuilder() {
        FuncParamsCdidConfigBuilder builder = new FuncParamsCdidConfigBuilder();
        builder.cdid = this.cdid;
        builder.config = this.config;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public final String toString() {
        // With cdid "a" and config "b" the buffer reads ", cdid=a, config=b" before its first two
        // characters are replaced and '}' is appended.
        StringBuilder sb = new StringBuilder();
        sb.append(", cdid=");
        sb.append(this.cdid);
        sb.append(", config=");
        sb.append(this.config);
        // Replace the leading ", " with the type name.
        sb.replace(0, 2, "FuncParamsXbe4b8e0afe1bbe0f{");
        sb.append('}');
        return sb.toString();
    }
}
