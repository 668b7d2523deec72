package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for SovUrllessEnabled; build() makes an empty SovUrllessEnabled.
 */
public final class SovUrllessEnabledBuilder extends Message.Builder<SovUrllessEnabled, SovUrllessEnabledBuilder> {
    @Override
    public SovUrllessEnabled build() {
        return new SovUrllessEnabled();
    }
}
