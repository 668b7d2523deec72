/*
 * Wire enum of nine link-mic room permission states, each holding a fixed integer wire value from
 * 0 to 8. fromValue turns a decoded integer back into a constant, and ADAPTER lets Wire encode and
 * decode fields of this type.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicRoomPermissionV2 implements WireEnum {
    VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_OFF_FOLLOWERS_OFF_OTHERS_OFF(0),
    VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_OFF_FOLLOWERS_OFF_OTHERS_ON(1),
    VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_OFF_FOLLOWERS_ON_OTHERS_OFF(2),
    VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_OFF_FOLLOWERS_ON_OTHERS_ON(3),
    VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_ON_FOLLOWERS_OFF_OTHERS_OFF(4),
    VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_ON_FOLLOWERS_OFF_OTHERS_ON(5),
    VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_ON_FOLLOWERS_ON_OTHERS_OFF(6),
    VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_ON_FOLLOWERS_ON_OTHERS_ON(7),
    VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_NONE(8);
    
    /**
     * Shared adapter used by Wire message code; its fromValue delegates back to this enum's
     * fromValue.
     */
    public static final ProtoAdapter<LinkMicRoomPermissionV2> ADAPTER = new LinkMicRoomPermissionV2Adapter();
    public final int value;
    
    /**
     * Maps a wire integer to its constant by exact match; any integer outside 0..8, such as 9 or
     * -1, yields null rather than an exception, so callers must handle a missing value.
     */
    public static LinkMicRoomPermissionV2 fromValue(int value) {
        switch (value) {
            case 0: return VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_OFF_FOLLOWERS_OFF_OTHERS_OFF;
            case 1: return VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_OFF_FOLLOWERS_OFF_OTHERS_ON;
            case 2: return VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_OFF_FOLLOWERS_ON_OTHERS_OFF;
            case 3: return VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_OFF_FOLLOWERS_ON_OTHERS_ON;
            case 4: return VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_ON_FOLLOWERS_OFF_OTHERS_OFF;
            case 5: return VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_ON_FOLLOWERS_OFF_OTHERS_ON;
            case 6: return VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_ON_FOLLOWERS_ON_OTHERS_OFF;
            case 7: return VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_ON_FOLLOWERS_ON_OTHERS_ON;
            case 8: return VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_NONE;
            default: return null;
        }
    }
    
    @Override
    public int getValue() {
        return value;
    }
    
    /**
     * Each constant stores the number given in its declaration, which getValue reports when Wire
     * encodes it.
     */
    LinkMicRoomPermissionV2(int value) {
        this.value = value;
    }
}
