/*
 * Second ordinal table for ActionType4 with its own numbering: CLOSE_CONTENT is 2 here but 6 in
 * ActionTypeOrdinalMapA, and TOOLTIP takes 8 where the other table has CAROUSEL_PAGE_CHANGE. A
 * switch written against one table cannot read the other's numbers. Filled once at class load.
 */
package app.ui;

public final class ActionTypeOrdinalMapB {
    public static final int[] $SwitchMap$app$ui$ActionType4;

    static {
        // Constants not listed, such as CAROUSEL_PAGE_CHANGE, keep 0.
        int[] ordinals = new int[ActionType4.values().length];
        try {
            ordinals[ActionType4.REDIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionType4.CLOSE_CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionType4.TOGGLE_PRICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionType4.UPDATE_WEB_VIEW_HEIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionType4.DIALOG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionType4.TOAST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionType4.SHEET.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionType4.TOOLTIP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ActionType4 = ordinals;
    }
}
