package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for AddonProductConfig; build() makes an empty AddonProductConfig.
 */
public final class AddonProductConfigBuilder extends Message.Builder<AddonProductConfig, AddonProductConfigBuilder> {
    @Override
    public AddonProductConfig build() {
        return new AddonProductConfig();
    }
}
