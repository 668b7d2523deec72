/*
 * Builds one lookup table per enum that turns a constant's ordinal into a small case number
 * starting at 1, so a switch can branch on plain integers. Each table is filled once when the
 * class loads and is only read afterwards.
 */
package app.ui;

public final class EnumSwitchMaps6 {

    public static final int[] $SwitchMap$app$ui$InterceptAction;
    public static final int[] $SwitchMap$app$ui$ThemeMode;
    public static final int[] $SwitchMap$app$ui$SplitPosition;
    public static final int[] $SwitchMap$app$ui$PageType13;

    static {
        // Sized by values().length so every ordinal has a slot; any constant not listed here keeps
        // 0, which matches no numbered case.
        int[] interceptMapping = new int[InterceptAction.values().length];
        // Each store sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError for that slot only and the rest of the table is still filled.
        try {
            interceptMapping[InterceptAction.CANCEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            interceptMapping[InterceptAction.INTERCEPT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$InterceptAction = interceptMapping;

        int[] themeMapping = new int[ThemeMode.values().length];
        try {
            themeMapping[ThemeMode.DARK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            themeMapping[ThemeMode.LIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            themeMapping[ThemeMode.CHANNEL_DARK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            themeMapping[ThemeMode.CHANNEL_LIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            themeMapping[ThemeMode.ADAPT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ThemeMode = themeMapping;

        // Case numbers follow the listing order, not the ordinals; for example START_WITH_SPLIT
        // maps to 3 whatever its ordinal is.
        int[] splitMapping = new int[SplitPosition.values().length];
        try {
            splitMapping[SplitPosition.END_WITH_SPLIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            splitMapping[SplitPosition.END_WITHOUT_SPLIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            splitMapping[SplitPosition.START_WITH_SPLIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SplitPosition = splitMapping;

        int[] pageTypeMapping = new int[PageType13.values().length];
        try {
            pageTypeMapping[PageType13.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypeMapping[PageType13.AI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PageType13 = pageTypeMapping;
    }
}
