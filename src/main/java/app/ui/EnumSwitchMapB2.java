/*
 * Holds the same kind of ordinal-to-case tables for SearchEntranceMode and for a subset of four
 * SearchEntranceStyle values. Styles not listed, such as DISABLE, keep 0 and reach the default
 * case. The numbering belongs to this class alone, so DEALS_DARK is 1 here but 4 in
 * EnumSwitchMapA2.
 */
package app.ui;

public final class EnumSwitchMapB2 {
    public static final int[] $SwitchMap$app$ui$SearchEntranceMode;
    public static final int[] $SwitchMap$app$ui$SearchEntranceStyle;

    static {
        int[] modes = new int[SearchEntranceMode.values().length];
        try {
            modes[SearchEntranceMode.SIMPLIFIED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[SearchEntranceMode.NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SearchEntranceMode = modes;
        int[] styles = new int[SearchEntranceStyle.values().length];
        try {
            styles[SearchEntranceStyle.DEALS_DARK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            styles[SearchEntranceStyle.ENHANCED_DARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            styles[SearchEntranceStyle.DEALS_LIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            styles[SearchEntranceStyle.ENHANCED_LIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SearchEntranceStyle = styles;
    }
}
