/*
 * Holds room details in final fields: id, user id, label, ecom flag, level, timestamp and role.
 * The params channels read these fields to fill their settings.
 */
package app.ui;

public final class RoomInfo6 {
    public final boolean isEcom;
    public final int level;
    public final String label;
    public final long roomId;
    public final UserRole roomType;
    public final long timestamp;
    public final long userId;

    /**
     * The parameters are positional in this order: roomId, userId, label, isEcom, level,
     * timestamp, role.
     */
    public RoomInfo6(long j, long j2, String str, boolean z, int i, long j3, UserRole userRole) {
        this.roomId = j;
        this.userId = j2;
        this.label = str;
        this.isEcom = z;
        this.level = i;
        this.timestamp = j3;
        this.roomType = userRole;
    }
}
