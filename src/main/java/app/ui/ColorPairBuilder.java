package app.ui;

import com.squareup.wire.Message;

/**
 * Exists only as the builder type parameter and declares nothing.
 */
public final class ColorPairBuilder extends Message.Builder<ColorPairMessage, ColorPairBuilder> {
}
