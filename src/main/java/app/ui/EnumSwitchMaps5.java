/*
 * Builds lookup tables at class load, one per enum, that turn a constant's ordinal into a small
 * case number. Switch statements index the matching array with ordinal() and branch on the result.
 * Each slot is filled in its own try block, so if a constant is missing from the enum at run time,
 * the NoSuchFieldError is swallowed and the other slots are still filled. Unfilled slots keep 0,
 * which matches no listed case number. The numbers are private to these tables: PageTypeSwitchMap2
 * numbers the same PageType12 constants differently, so values must never be carried from one
 * table to another.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.model.EnterMiddlePageMethod;

public final class EnumSwitchMaps5 {
    public static final int[] $SwitchMap$app$ui$MallEntrance;
    public static final int[] $SwitchMap$app$ui$SearchThemeMode;
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$discover$model$EnterMiddlePageMethod;
    public static final int[] $SwitchMap$app$ui$SearchColorMode;
    public static final int[] $SwitchMap$app$ui$PageType12;

    static {
        // The array length follows the enum's current size, so constants added later get a slot
        // holding 0 instead of causing an index error.
        int[] mallEntryMap = new int[MallEntrance.values().length];
        try {
            // Case numbers start at 1 because 0 is the default for any unmapped constant.
            mallEntryMap[MallEntrance.HOMEPAGE_MALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mallEntryMap[MallEntrance.MALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MallEntrance = mallEntryMap;
        int[] themeModeMap = new int[SearchThemeMode.values().length];
        try {
            themeModeMap[SearchThemeMode.DISABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            themeModeMap[SearchThemeMode.ONLINE_AUTO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            themeModeMap[SearchThemeMode.DEALS_AUTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            themeModeMap[SearchThemeMode.DEALS_DARK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            themeModeMap[SearchThemeMode.DEALS_LIGHT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            themeModeMap[SearchThemeMode.ENHANCED_AUTO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            themeModeMap[SearchThemeMode.ENHANCED_DARK.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            themeModeMap[SearchThemeMode.ENHANCED_LIGHT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SearchThemeMode = themeModeMap;
        // This table covers only the two back-navigation constants; every other
        // EnterMiddlePageMethod constant reads 0.
        int[] enterMethodMap = new int[EnterMiddlePageMethod.values().length];
        try {
            enterMethodMap[EnterMiddlePageMethod.PRESS_LEFT_BACK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            enterMethodMap[EnterMiddlePageMethod.SYSTEM_BACK_METHOD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$discover$model$EnterMiddlePageMethod = enterMethodMap;
        int[] colorModeMap = new int[SearchColorMode.values().length];
        try {
            colorModeMap[SearchColorMode.DARK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            colorModeMap[SearchColorMode.LIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            colorModeMap[SearchColorMode.CHANNEL_DARK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            colorModeMap[SearchColorMode.CHANNEL_LIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            colorModeMap[SearchColorMode.ADAPT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SearchColorMode = colorModeMap;
        // Here SUG maps to 1, SUGGEST to 2 and RESULT to 3.
        int[] pageTypeMap = new int[PageType12.values().length];
        try {
            pageTypeMap[PageType12.SUG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypeMap[PageType12.SUGGEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypeMap[PageType12.RESULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PageType12 = pageTypeMap;
    }
}
