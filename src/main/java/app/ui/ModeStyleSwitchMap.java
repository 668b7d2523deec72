/*
 * Holds two tables filled once when the class loads. One maps HOMEWORK to case 1 by LoadSource2
 * ordinal. The other maps STYLE_CONVERT, RATIO_SELECT and AUTO_SEND_PROMPT to cases 1 to 3 by
 * SubModeActionType ordinal.
 */
package app.ui;

// Ordinal lookup tables for switches over LoadSource2 and SubModeActionType.
public final class ModeStyleSwitchMap {
    public static final int[] $SwitchMap$app$ui$LoadSource2;
    public static final int[] $SwitchMap$app$ui$SubModeActionType;

    static {
        // Every other LoadSource2 constant reads 0.
        int[] map = new int[LoadSource2.values().length];
        try {
            map[LoadSource2.HOMEWORK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LoadSource2 = map;
        // Each entry has its own catch, so a NoSuchFieldError on one constant leaves only that
        // slot at 0.
        int[] actionMap = new int[SubModeActionType.values().length];
        try {
            actionMap[SubModeActionType.STYLE_CONVERT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[SubModeActionType.RATIO_SELECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[SubModeActionType.AUTO_SEND_PROMPT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SubModeActionType = actionMap;
    }
}
