/*
 * Maps LinkMicLayoutType ordinals to case labels, Grid 1 and Floating 2; any other slot stays 0.
 */
package app.ui;

public final class LayoutModeSwitchMap4 {
    public static final int[] ordinalMap = new int[LinkMicLayoutType.values().length];

    static {
        // Separate try blocks keep one missing constant from blocking the other store.
        try {
            ordinalMap[LinkMicLayoutType.Grid.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalMap[LinkMicLayoutType.Floating.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
