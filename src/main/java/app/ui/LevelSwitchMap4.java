/*
 * Only CRITICAL and POOR get case numbers, 1 and 2, and every other level keeps 0.
 */
package app.ui;

// Maps performance level ordinals to switch case indices.
public final class LevelSwitchMap4 {
    public static final int[] $SwitchMap$app$ui$PerfLevel2;

    static {
        int[] ordinals = new int[PerfLevel2.values().length];
        // Each assignment catches NoSuchFieldError, so a missing constant leaves its slot at 0
        // instead of failing class setup.
        try {
            ordinals[PerfLevel2.CRITICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PerfLevel2.POOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$PerfLevel2 = ordinals;
    }
}
