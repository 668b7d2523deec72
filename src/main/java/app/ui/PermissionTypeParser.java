package app.ui;

/**
 * Maps a nullable integer code to a GiftPermission by comparing it with the codes of UNKNOWN,
 * NO_PERMISSION, ANCHOR_CLOSED, HAS_PERMISSION and ANCHOR_BANNED, in that order.
 */
public final class PermissionTypeParser {

    public static GiftPermission parsePermissionType(Integer value) {
        GiftPermission unknown = GiftPermission.UNKNOWN;
        int type = unknown.getType();
        // The Integer is unboxed only after the null check, so a null value never throws; it
        // simply fails every comparison.
        if (value != null && value == type) {
            return unknown;
        }
        GiftPermission noPermission = GiftPermission.NO_PERMISSION;
        int noPermissionType = noPermission.getType();
        if (value != null && value == noPermissionType) {
            return noPermission;
        }
        GiftPermission anchorClosed = GiftPermission.ANCHOR_CLOSED;
        int anchorClosedType = anchorClosed.getType();
        if (value != null && value == anchorClosedType) {
            return anchorClosed;
        }
        GiftPermission hasPermission = GiftPermission.HAS_PERMISSION;
        int hasPermissionType = hasPermission.getType();
        if (value != null && value == hasPermissionType) {
            return hasPermission;
        }
        GiftPermission anchorBanned = GiftPermission.ANCHOR_BANNED;
        int anchorBannedType = anchorBanned.getType();
        if (value != null && value == anchorBannedType) {
            return anchorBanned;
        }
        // A null or an unmatched code gives UNKNOWN. If two constants ever shared a code, the one
        // checked first would win.
        return unknown;
    }

}
