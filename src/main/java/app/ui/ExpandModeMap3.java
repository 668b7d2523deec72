/*
 * Builds the same ExpandMode case table as ExpandModeMap2, with SEE_MORE as 1, VIEW_ALL as 2,
 * CUSTOM as 3 and ELLIPSIS as 4, while others stay 0.
 */
package app.ui;

public final class ExpandModeMap3 {
    // Switch case indices by ExpandMode ordinal
    public static final int[] $SwitchMap$app$ui$ExpandMode;

    static {
        // Slots in a fresh int array start at 0, which marks the ordinals that have no case.
        int[] map = new int[ExpandMode.values().length];
        try {
            map[ExpandMode.SEE_MORE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ExpandMode.VIEW_ALL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ExpandMode.CUSTOM.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ExpandMode.ELLIPSIS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$ExpandMode = map;
    }
}
