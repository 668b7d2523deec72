/*
 * Immutable protobuf message with the same layout as ConfigMessage: a required INT64 config at tag
 * 1, plus unknown-field bytes. It is a separate type, with its own adapter and builder, and its
 * own label in toString. Instances are never equal to ConfigMessage instances.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ConfigMessageAlt extends Message<ConfigMessageAlt, ConfigMessageAltBuilder> {
    public static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ConfigMessageAlt> ADAPTER = new ConfigMessageAltAdapter();
    public static final Long DEFAULT_CONFIG = 0L;

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED)
    public final Long config;

    public ConfigMessageAlt(Long config) {
        this(config, ByteString.EMPTY);
    }

    public ConfigMessageAlt(Long config, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.config = config;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // Type check before the cast: a ConfigMessage holding the same config is still unequal.
        if (!(other instanceof ConfigMessageAlt)) return false;
        ConfigMessageAlt that = (ConfigMessageAlt) other;
        return unknownFields().equals(that.unknownFields())
                && config.equals(that.config);
    }

    @Override
    public int hashCode() {
        // Lazily computes the hash and caches it in the inherited field. A computed value of 0 is
        // not remembered, so it is recomputed on each call. With config 7 the hash is the
        // unknown-fields hash times 37, plus 7.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + config.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public ConfigMessageAltBuilder newBuilder() {
        ConfigMessageAltBuilder builder = new ConfigMessageAltBuilder();
        builder.config = config;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", config=").append(config);
        // Characters 0 and 1 (the ", " separator) are swapped for the label and an opening brace.
        // The closing brace is appended last.
        return builder.replace(0, 2, "FuncParamsXf78569e4a67d407b{").append('}').toString();
    }
}
