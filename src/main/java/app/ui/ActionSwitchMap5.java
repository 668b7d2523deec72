/*
 * Builds a lookup table from each ClickAction ordinal to a case number: 1 for CLICK_BUTTON, 2 for
 * CLICK_CLOSE and 0 for any other constant.
 */
package app.ui;

public final class ActionSwitchMap5 {
    public static final int[] $SwitchMap$app$ui$ClickAction;

    static {
        int[] map = new int[ClickAction.values().length];
        // A NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0 instead of
        // failing class initialization.
        try {
            map[ClickAction.CLICK_BUTTON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ClickAction.CLICK_CLOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ClickAction = map;
    }
}
