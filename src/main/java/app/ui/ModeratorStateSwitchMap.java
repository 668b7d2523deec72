/*
 * Assigns case labels 1 to 5 to LinkMicImSubType's None, ModeratorInvite, ModeratorCancelInvite,
 * ModeratorReply and ModeratorPermit, indexed by ordinal, so a switch reads stable labels.
 */
package app.ui;

public final class ModeratorStateSwitchMap {
    /**
     * Sized by values().length, so any constant not listed below keeps label 0.
     */
    public static final int[] ordinalMap = new int[LinkMicImSubType.values().length];

    static {
        try {
            // Each store is guarded alone; a constant absent at run time is skipped and the others
            // still load.
            ordinalMap[LinkMicImSubType.None.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalMap[LinkMicImSubType.ModeratorInvite.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinalMap[LinkMicImSubType.ModeratorCancelInvite.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ordinalMap[LinkMicImSubType.ModeratorReply.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            ordinalMap[LinkMicImSubType.ModeratorPermit.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
    }
}
