package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type required by the Message generic signature; it declares no fields.
 */
public final class RoomInfoBuilder extends Message.Builder<RoomInfo3, RoomInfoBuilder> {

}
