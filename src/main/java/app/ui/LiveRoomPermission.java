/*
 * Wire enum for the live-room permission levels all viewers, only followers and none, numbered 0
 * to 2. getValue converts a constant to its integer, and fromValue converts back.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LiveRoomPermission implements WireEnum {
    VAR_LINK_MIC_LIVE_ROOM_PERMISSION_ALL_VIEWERS(0),
    VAR_LINK_MIC_LIVE_ROOM_PERMISSION_ONLY_FOLLOWERS(1),
    VAR_LINK_MIC_LIVE_ROOM_PERMISSION_NONE(2);

    public static final ProtoAdapter<LiveRoomPermission> ADAPTER = new ProtoEnumAdapter16();

    public final int value;

    LiveRoomPermission(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Maps 0, 1 and 2 back to their constants. Any other number, for example 5, returns null
     * rather than falling back to none.
     */
    public static LiveRoomPermission fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_LINK_MIC_LIVE_ROOM_PERMISSION_ALL_VIEWERS;
            case 1:
                return VAR_LINK_MIC_LIVE_ROOM_PERMISSION_ONLY_FOLLOWERS;
            case 2:
                return VAR_LINK_MIC_LIVE_ROOM_PERMISSION_NONE;
            default:
                return null;
        }
    }
}
