/*
 * Immutable protobuf message with one required 64-bit field, config (tag 1), plus the raw bytes of
 * any unknown fields kept from decoding. ConfigMessageBuilder creates instances, the shared
 * ADAPTER serializes them, and newBuilder copies one back into a builder for editing.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ConfigMessage extends Message<ConfigMessage, ConfigMessageBuilder> {

    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<ConfigMessage> ADAPTER = new ConfigMessageAdapter();
    public static final Long DEFAULT_CONFIG = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long config;

    public ConfigMessage(Long config) {
        this(config, ByteString.EMPTY);
    }

    public ConfigMessage(Long config, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.config = config;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ConfigMessage)) {
            return false;
        }
        ConfigMessage that = (ConfigMessage) other;
        // Equality needs both the config value and the unknown-field bytes to match. A decoded
        // message that carried extra fields is therefore not equal to one built with the same
        // config alone.
        return unknownFields().equals(that.unknownFields()) && this.config.equals(that.config);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // hash that really is 0 is recomputed on every call. For config 5 the result is the
        // unknown-fields hash times 37, plus 5.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode() * 37 + this.config.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public ConfigMessageBuilder newBuilder() {
        ConfigMessageBuilder builder = new ConfigMessageBuilder();
        builder.config = this.config;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", config=").append(this.config);
        // Replaces the leading ", " (characters 0 and 1) with the type label and an opening brace,
        // so config 5 prints as that label, then config=5}.
        builder.replace(0, 2, "FuncParamsXbc76ff250f28f2b5{");
        builder.append('}');
        return builder.toString();
    }
}
