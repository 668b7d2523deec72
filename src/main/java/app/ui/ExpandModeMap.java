/*
 * Maps ExpandMode ordinals to case numbers, with VIEW_ALL as 1 and SEE_MORE as 2, while others
 * stay 0.
 */
package app.ui;

public final class ExpandModeMap {
    // Switch case indices by ExpandMode ordinal
    public static final int[] $SwitchMap$app$ui$ExpandMode;

    static {
        int[] map = new int[ExpandMode.values().length];
        try {
            map[ExpandMode.VIEW_ALL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ExpandMode.SEE_MORE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$ExpandMode = map;

        // Referencing LoadMoreState here makes that enum initialize together with this class, and
        // a missing constant in it is ignored.
        LoadMoreState.values();

        try {
            LoadMoreState.LOADING.ordinal();
        } catch (NoSuchFieldError ignored) {
        }

        try {
            LoadMoreState.COMPLETE.ordinal();
        } catch (NoSuchFieldError ignored) {
        }

    }
}
