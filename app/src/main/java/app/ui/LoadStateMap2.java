/*
 * Maps LoadStatus ordinals to case numbers, with LOADING as 1 and ERROR as 2, while every other
 * ordinal stays 0.
 */
package app.ui;

public final class LoadStateMap2 {
    // Switch case indices by LoadStatus ordinal
    public static final int[] $SwitchMap$app$ui$LoadStatus;

    static {
        int[] map = new int[LoadStatus.values().length];
        // A missing constant is ignored, and its slot stays 0.
        try {
            map[LoadStatus.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[LoadStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$LoadStatus = map;
    }
}
