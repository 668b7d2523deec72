/*
 * Mutable builder for ConfigMessage. build checks that the required config was set, then pairs it
 * with the unknown fields gathered through addUnknownField(s).
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class ConfigMessageBuilder
        extends Message.Builder<ConfigMessage, ConfigMessageBuilder> {

    public Long config;

    @Override
    public ConfigMessage build() {
        Long config = this.config;
        if (config == null) {
            Internal.missingRequiredFields(config, "config");
            throw null;
        }
        return new ConfigMessage(config, buildUnknownFields());
    }
}
