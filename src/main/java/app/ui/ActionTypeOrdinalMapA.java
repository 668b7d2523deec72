/*
 * Lookup table that turns each ActionType4 ordinal into a small case number, REDIRECT as 1 through
 * CAROUSEL_PAGE_CHANGE as 8, filled once when the class loads. Each store is wrapped so that a
 * constant missing at run time leaves its slot at 0 instead of failing the load.
 */
package app.ui;

public final class ActionTypeOrdinalMapA {
    public static final int[] $SwitchMap$app$ui$ActionType4;

    static {
        // Sized to the full constant count, so any ordinal is a valid index; unlisted constants
        // such as TOOLTIP stay 0 and match no case number.
        int[] ordinals = new int[ActionType4.values().length];
        try {
            ordinals[ActionType4.REDIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionType4.TOGGLE_PRICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionType4.UPDATE_WEB_VIEW_HEIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionType4.DIALOG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionType4.TOAST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionType4.CLOSE_CONTENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionType4.SHEET.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionType4.CAROUSEL_PAGE_CHANGE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ActionType4 = ordinals;
    }
}
