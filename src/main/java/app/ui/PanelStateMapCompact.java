/*
 * Builds a second SheetAnimState switch table that leaves out SHOW_CANCEL, so here HIDE_START maps
 * to 3 and HIDE_END to 4 instead of 4 and 5.
 */
package app.ui;

public final class PanelStateMapCompact {
    public static final int[] $SwitchMap$app$ui$SheetAnimState;

    static {
        // SHOW_CANCEL's slot is never written and keeps the array default of 0, which matches none
        // of the case numbers 1 to 4.
        int[] mapping = new int[SheetAnimState.values().length];
        try {
            mapping[SheetAnimState.SHOW_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SheetAnimState.SHOW_END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SheetAnimState.HIDE_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SheetAnimState.HIDE_END.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SheetAnimState = mapping;
    }
}
