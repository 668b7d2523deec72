package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type required by the Message generic signature; it builds an empty message.
 */
public final class RoomInfoBuilder extends Message.Builder<RoomInfo3, RoomInfoBuilder> {
    @Override
    public RoomInfo3 build() {
        return new RoomInfo3();
    }
}
