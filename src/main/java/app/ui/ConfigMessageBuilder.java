package app.ui;

import com.squareup.wire.Message;

public final class ConfigMessageBuilder
        extends Message.Builder<ConfigMessage, ConfigMessageBuilder> {

    public Long config;

    @Override
    public ConfigMessage build() {
        Long config = this.config;
        if (config == null) {
            ListUtils15.missingRequiredFields(config, "config");
            // throw null raises a NullPointerException if the call above returns, so build never
            // returns with a null config.
            throw null;
        }
        return new ConfigMessage(config, buildUnknownFields());
    }
}
