package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to RoomInfo2; it declares no members itself.
 */
public final class RoomInfo2Builder extends Message.Builder<RoomInfo2, RoomInfo2Builder> {
}
