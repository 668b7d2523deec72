package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for Size2. It holds no fields, so build gives a new empty Size2.
 */
public final class SizeBuilder extends Message.Builder<Size2, SizeBuilder> {
    @Override
    public Size2 build() {
        return new Size2();
    }
}
