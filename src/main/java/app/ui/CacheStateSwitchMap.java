/*
 * Maps each CacheUsage ordinal to a case number from 1 to 4 for switch statements over that enum.
 * Constants missing at run time are skipped through NoSuchFieldError and leave their slot 0.
 */
package app.ui;

public final class CacheStateSwitchMap {
    public static final int[] $SwitchMap$X$CacheUsage;

    static {
        int[] map = new int[CacheUsage.values().length];
        try {
            map[CacheUsage.ACTUALLY_USED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CacheUsage.PAGE_SELECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CacheUsage.VIDEO_INVALID_IN_USED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CacheUsage.VIDEO_INVALID_PRE_CHECK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$CacheUsage = map;
    }
}
