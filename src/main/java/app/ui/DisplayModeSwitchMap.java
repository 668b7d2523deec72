/*
 * Provides a table, built once at class load, that turns BorderDisplayMode values into the fixed
 * labels 1 to 6 for switch statements. Because lookups go by ordinal, the labels do not depend on
 * the order in which the enum declares its constants.
 */
package app.ui;

// Maps enum ordinals to switch case labels; constants missing at runtime are skipped.
public final class DisplayModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$BorderDisplayMode;

    static {
        // The array is sized from the enum at runtime so every ordinal has a slot; a slot that is
        // never assigned stays 0, which matches no label.
        int[] modeMap = new int[BorderDisplayMode.values().length];
        try {
            modeMap[BorderDisplayMode.INVISIBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[BorderDisplayMode.SHOW_BTN_BORDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[BorderDisplayMode.SHOW_DOTTED_DEFAULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[BorderDisplayMode.SHOW_DOTTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[BorderDisplayMode.SHOW_BORDER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[BorderDisplayMode.SHOW_DEFAULT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BorderDisplayMode = modeMap;
    }
}
