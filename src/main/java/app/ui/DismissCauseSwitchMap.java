/*
 * Builds a table once at class load that maps DismissCause ordinals to case numbers: 1 for click
 * outside, 2 for back and 3 for save.
 */
package app.ui;

public final class DismissCauseSwitchMap {
    // Maps each dismiss cause's ordinal to its switch case label.
    public static final int[] $SwitchMap$app$ui$DismissCause;

    static {
        // The array is sized by the enum's constant count, so every ordinal is in range; any cause
        // not listed here keeps 0.
        int[] switchMap = new int[DismissCause.values().length];
        // NoSuchFieldError is caught so that a constant missing at runtime only leaves its slot at
        // 0 and does not make class initialization fail.
        try {
            switchMap[DismissCause.DISMISS_CAUSE_CLICK_OUTSIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[DismissCause.DISMISS_CAUSE_CLICK_BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[DismissCause.DISMISS_CAUSE_CLICK_SAVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$DismissCause = switchMap;
    }
}
