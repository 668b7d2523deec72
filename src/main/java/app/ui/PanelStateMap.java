/*
 * Maps each SheetAnimState constant's ordinal to case numbers 1 to 5, in the order SHOW_START,
 * SHOW_END, SHOW_CANCEL, HIDE_START, HIDE_END, so switches over that enum branch on fixed ints.
 */
package app.ui;

public final class PanelStateMap {
    public static final int[] $SwitchMap$app$ui$SheetAnimState;

    static {
        int[] mapping = new int[SheetAnimState.values().length];
        // Each guarded assignment swallows NoSuchFieldError, so a constant missing at run time
        // leaves its slot at 0 while the rest still map.
        try {
            mapping[SheetAnimState.SHOW_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SheetAnimState.SHOW_END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SheetAnimState.SHOW_CANCEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SheetAnimState.HIDE_START.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SheetAnimState.HIDE_END.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SheetAnimState = mapping;
    }
}
