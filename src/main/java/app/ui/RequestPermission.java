/*
 * Enum of nine link-mic request permission states, covering the eight friends/followers/others
 * On-Off combinations plus None. It converts to the Wire enum LinkMicRoomPermissionV2 and to that
 * enum's integer code.
 */
package app.ui;

public enum RequestPermission {
    FriendsOffFollowersOffOthersOff,
    FriendsOffFollowersOffOthersOn,
    FriendsOffFollowersOnOthersOff,
    FriendsOffFollowersOnOthersOn,
    FriendsOnFollowersOffOthersOff,
    FriendsOnFollowersOffOthersOn,
    FriendsOnFollowersOnOthersOff,
    FriendsOnFollowersOnOthersOn,
    None;
    
    public static final RequestPermissionCompanion Companion = new RequestPermissionCompanion();
    
    /**
     * Maps each constant to the Wire constant with the matching name pattern; a constant added
     * without a case here would reach the default and throw NoWhenBranchException.
     */
    public final LinkMicRoomPermissionV2 into() {
        switch (this) {
            case FriendsOffFollowersOffOthersOff: return LinkMicRoomPermissionV2.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_OFF_FOLLOWERS_OFF_OTHERS_OFF;
            case FriendsOffFollowersOffOthersOn: return LinkMicRoomPermissionV2.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_OFF_FOLLOWERS_OFF_OTHERS_ON;
            case FriendsOffFollowersOnOthersOff: return LinkMicRoomPermissionV2.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_OFF_FOLLOWERS_ON_OTHERS_OFF;
            case FriendsOffFollowersOnOthersOn: return LinkMicRoomPermissionV2.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_OFF_FOLLOWERS_ON_OTHERS_ON;
            case FriendsOnFollowersOffOthersOff: return LinkMicRoomPermissionV2.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_ON_FOLLOWERS_OFF_OTHERS_OFF;
            case FriendsOnFollowersOffOthersOn: return LinkMicRoomPermissionV2.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_ON_FOLLOWERS_OFF_OTHERS_ON;
            case FriendsOnFollowersOnOthersOff: return LinkMicRoomPermissionV2.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_ON_FOLLOWERS_ON_OTHERS_OFF;
            case FriendsOnFollowersOnOthersOn: return LinkMicRoomPermissionV2.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_ON_FOLLOWERS_ON_OTHERS_ON;
            case None: return LinkMicRoomPermissionV2.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_NONE;
            default: throw new NoWhenBranchException();
        }
    }
    
    /**
     * Returns the codes 0 to 8 in declaration order, each equal to the value of the constant that
     * into() returns. For example, FriendsOnFollowersOffOthersOn gives 5, and passing 5 to
     * LinkMicRoomPermissionV2.fromValue gives back the matching Wire constant.
     */
    public final int intoInt() {
        switch (this) {
            case FriendsOffFollowersOffOthersOff: return 0;
            case FriendsOffFollowersOffOthersOn: return 1;
            case FriendsOffFollowersOnOthersOff: return 2;
            case FriendsOffFollowersOnOthersOn: return 3;
            case FriendsOnFollowersOffOthersOff: return 4;
            case FriendsOnFollowersOffOthersOn: return 5;
            case FriendsOnFollowersOnOthersOff: return 6;
            case FriendsOnFollowersOnOthersOn: return 7;
            case None: return 8;
            default: throw new NoWhenBranchException();
        }
    }
}
