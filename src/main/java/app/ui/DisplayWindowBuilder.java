package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for DisplayWindow. It declares no fields.
 */
public final class DisplayWindowBuilder extends Message.Builder<DisplayWindow, DisplayWindowBuilder> {
}
