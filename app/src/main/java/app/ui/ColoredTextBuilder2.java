package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for ColoredText2. It holds no fields, so build gives a new empty ColoredText2.
 */
public final class ColoredTextBuilder2 extends Message.Builder<ColoredText2, ColoredTextBuilder2> {
    @Override
    public ColoredText2 build() {
        return new ColoredText2();
    }
}
