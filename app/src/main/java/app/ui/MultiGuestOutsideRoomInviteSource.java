/*
 * Records where an invite to a guest outside the room came from: panel, capsule or empty position,
 * coded as protobuf numbers 1 to 3, with 0 as unknown. Encoding reads value through getValue, and
 * ADAPTER decodes via fromValue.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum MultiGuestOutsideRoomInviteSource implements WireEnum {
    VAR_MULTI_GUEST_OUTSIDE_ROOM_INVITE_SOURCE_OUTSIDE_ROOM_INVITE_SOURCE_UNKNOWN(0),
    VAR_MULTI_GUEST_OUTSIDE_ROOM_INVITE_SOURCE_OUTSIDE_ROOM_INVITE_SOURCE_PANEL(1),
    VAR_MULTI_GUEST_OUTSIDE_ROOM_INVITE_SOURCE_OUTSIDE_ROOM_INVITE_SOURCE_CAPSULE(2),
    VAR_MULTI_GUEST_OUTSIDE_ROOM_INVITE_SOURCE_OUTSIDE_ROOM_INVITE_SOURCE_EMPTY_POSITION(3);

    public static final ProtoAdapter<MultiGuestOutsideRoomInviteSource> ADAPTER = new MultiGuestOutsideRoomInviteSourceAdapter();
    public final int value;

    @Override
    public int getValue() {
        return this.value;
    }

    public static MultiGuestOutsideRoomInviteSource fromValue(int value) {
        if (value == 0) {
            return VAR_MULTI_GUEST_OUTSIDE_ROOM_INVITE_SOURCE_OUTSIDE_ROOM_INVITE_SOURCE_UNKNOWN;
        }
        if (value == 1) {
            return VAR_MULTI_GUEST_OUTSIDE_ROOM_INVITE_SOURCE_OUTSIDE_ROOM_INVITE_SOURCE_PANEL;
        }
        if (value == 2) {
            return VAR_MULTI_GUEST_OUTSIDE_ROOM_INVITE_SOURCE_OUTSIDE_ROOM_INVITE_SOURCE_CAPSULE;
        }
        // Once 0, 1 and 2 are handled, only 3 maps to EMPTY_POSITION; 4 or any other number
        // returns null.
        if (value != 3) {
            return null;
        }
        return VAR_MULTI_GUEST_OUTSIDE_ROOM_INVITE_SOURCE_OUTSIDE_ROOM_INVITE_SOURCE_EMPTY_POSITION;
    }

    private MultiGuestOutsideRoomInviteSource(int value) {
        this.value = value;
    }
}
