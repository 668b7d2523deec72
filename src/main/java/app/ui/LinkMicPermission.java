/*
 * Three-level link-mic permission enum that converts to the matching LiveRoomPermission constant
 * or to a fixed integer code.
 */
package app.ui;

public enum LinkMicPermission {
    AllViewers,
    OnlyFollowers,
    None;

    public static final LinkMicPermissionCompanion Companion = new LinkMicPermissionCompanion();

    /**
     * Maps each constant one-to-one to its LiveRoomPermission counterpart. The default branch is
     * reached only if a constant has no case here.
     */
    public final LiveRoomPermission into() {
        switch (this) {
            case AllViewers:
                return LiveRoomPermission.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_ALL_VIEWERS;
            case OnlyFollowers:
                return LiveRoomPermission.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_ONLY_FOLLOWERS;
            case None:
                return LiveRoomPermission.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_NONE;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Returns the fixed codes 0, 1 and 2, which match today's declaration order and ordinal().
     * Reordering the constants leaves these codes unchanged.
     */
    public final int intoInt() {
        switch (this) {
            case AllViewers:
                return 0;
            case OnlyFollowers:
                return 1;
            case None:
                return 2;
            default:
                throw new NoWhenBranchException();
        }
    }
}
