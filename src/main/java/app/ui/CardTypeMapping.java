/*
 * Builds once, at class load, a table that maps each DisplayMode ordinal to a small case number
 * used by switch statements.
 */
package app.ui;

public final class CardTypeMapping {
    // Ordinal lookup table used by switch statements over DisplayMode.
    public static final int[] $SwitchMap$app$ui$DisplayMode;

    static {
        // Slots not set below stay 0, and each guarded assignment leaves its slot 0 rather than
        // failing class loading when a constant is absent at runtime.
        int[] map = new int[DisplayMode.values().length];
        try {
            map[DisplayMode.PINNED_MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DisplayMode.DIALOG_WITH_TOS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DisplayMode.FULL_SCREEN_VIEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$DisplayMode = map;
    }
}
