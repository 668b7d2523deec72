package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for DisplayWindow. It holds no fields, so build gives a new empty DisplayWindow.
 */
public final class DisplayWindowBuilder extends Message.Builder<DisplayWindow, DisplayWindowBuilder> {
    @Override
    public DisplayWindow build() {
        return new DisplayWindow();
    }
}
