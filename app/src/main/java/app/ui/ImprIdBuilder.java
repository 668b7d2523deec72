package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of ImprIdMessage; it declares no fields, so build() makes an empty ImprIdMessage.
 */
public final class ImprIdBuilder extends Message.Builder<ImprIdMessage, ImprIdBuilder> {
    @Override
    public ImprIdMessage build() {
        return new ImprIdMessage();
    }
}
