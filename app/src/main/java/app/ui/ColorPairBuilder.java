package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for ColorPairMessage. It holds no fields, so build gives a new empty ColorPairMessage.
 */
public final class ColorPairBuilder extends Message.Builder<ColorPairMessage, ColorPairBuilder> {
    @Override
    public ColorPairMessage build() {
        return new ColorPairMessage();
    }
}
