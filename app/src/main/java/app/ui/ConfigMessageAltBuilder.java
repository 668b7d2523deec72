/*
 * Mutable builder for ConfigMessageAlt. build refuses a null config, so a missing tag 1 fails at
 * build time and does not yield a message without config.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class ConfigMessageAltBuilder extends Message.Builder<ConfigMessageAlt, ConfigMessageAltBuilder> {
    public Long config;

    @Override
    public ConfigMessageAlt build() {
        if (config == null) {
            Internal.missingRequiredFields(config, "config");
            throw null;
        }
        return new ConfigMessageAlt(config,
                buildUnknownFields());
    }
}
