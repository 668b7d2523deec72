/*
 * Assigns case labels 1 to 5 to DroppedImType's Unknown, InviteGroup, ReplyGroup, ApplyGroup and
 * PermitGroup, stored at each constant's ordinal.
 */
package app.ui;

public final class GroupMessageTypeSwitchMap {
    public static final int[] ordinalMap = new int[DroppedImType.values().length];

    static {
        try {
            // For example, if Unknown is declared first, ordinalMap[0] becomes 1; a constant
            // missing at run time is skipped by the catch and its slot stays 0.
            ordinalMap[DroppedImType.Unknown.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalMap[DroppedImType.InviteGroup.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinalMap[DroppedImType.ReplyGroup.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ordinalMap[DroppedImType.ApplyGroup.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            ordinalMap[DroppedImType.PermitGroup.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
    }
}
