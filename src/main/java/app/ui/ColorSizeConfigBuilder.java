package app.ui;

import com.squareup.wire.Message;

/**
 * Declares no members. It only fixes the builder type for ColorSizeConfig.
 */
public final class ColorSizeConfigBuilder extends Message.Builder<ColorSizeConfig, ColorSizeConfigBuilder> {

}
