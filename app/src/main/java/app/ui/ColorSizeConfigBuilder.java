package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for ColorSizeConfig. It holds no fields, so build gives a new empty ColorSizeConfig.
 */
public final class ColorSizeConfigBuilder extends Message.Builder<ColorSizeConfig, ColorSizeConfigBuilder> {
    @Override
    public ColorSizeConfig build() {
        return new ColorSizeConfig();
    }
}
