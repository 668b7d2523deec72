/*
 * Builds two static lookup tables that turn SearchEntranceStyle and SearchEntranceContent ordinals
 * into fixed case numbers starting at 1, for switch statements over those enums. Each array is
 * sized to the enum's current constant count, so any constant not listed maps to 0, the default
 * case. Each assignment is wrapped, so a constant missing at run time throws a NoSuchFieldError
 * that is caught and leaves its slot at 0 instead of failing class loading.
 */
package app.ui;

public final class EnumSwitchMapA2 {
    public static final int[] $SwitchMap$app$ui$SearchEntranceStyle;
    public static final int[] $SwitchMap$app$ui$SearchEntranceContent;

    static {
        // Example: DEALS_DARK gets case 4 here, wherever it sits in the enum.
        int[] styles = new int[SearchEntranceStyle.values().length];
        try {
            styles[SearchEntranceStyle.DISABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            styles[SearchEntranceStyle.ONLINE_AUTO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            styles[SearchEntranceStyle.DEALS_AUTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            styles[SearchEntranceStyle.DEALS_DARK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            styles[SearchEntranceStyle.DEALS_LIGHT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            styles[SearchEntranceStyle.ENHANCED_AUTO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            styles[SearchEntranceStyle.ENHANCED_LIGHT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            styles[SearchEntranceStyle.ENHANCED_DARK.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SearchEntranceStyle = styles;
        int[] contents = new int[SearchEntranceContent.values().length];
        try {
            contents[SearchEntranceContent.LABEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            contents[SearchEntranceContent.QUERY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            contents[SearchEntranceContent.ICON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SearchEntranceContent = contents;
    }
}
