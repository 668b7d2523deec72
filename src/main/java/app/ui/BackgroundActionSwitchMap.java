/*
 * Tables that map SurveyPanelType and SurveyDismissType ordinals to switch case numbers; any
 * constant not listed stays 0.
 */
package app.ui;

public final class BackgroundActionSwitchMap {
    public static final int[] $SwitchMap$app$ui$SurveyPanelType;
    public static final int[] $SwitchMap$app$ui$SurveyDismissType;

    static {
        int[] iArr = new int[SurveyPanelType.values().length];
        // Each NoSuchFieldError catch lets class initialization finish when a listed constant
        // cannot be resolved at run time, and that constant's slot stays 0.
        try {
            iArr[SurveyPanelType.BACKGROUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SurveyPanelType = iArr;
        int[] iArr2 = new int[SurveyDismissType.values().length];
        try {
            iArr2[SurveyDismissType.CLICK_BLANK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[SurveyDismissType.SWIPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SurveyDismissType = iArr2;
    }
}
