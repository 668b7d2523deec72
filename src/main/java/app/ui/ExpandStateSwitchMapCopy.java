/*
 * Maps each ExpandState ordinal to a switch case number, NOT_EXPANDED to 1, EXPANDED_SELECT_FIRST
 * to 2, EXPANDED_SELECT_NONE to 3; each entry sits in its own try so a missing constant leaves 0.
 */
package app.ui;

public final class ExpandStateSwitchMapCopy {

    public static final int[] $SwitchMap$app$ui$ExpandState;

    static {
        int[] map = new int[ExpandState.values().length];
        try {
            map[ExpandState.NOT_EXPANDED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ExpandState.EXPANDED_SELECT_FIRST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ExpandState.EXPANDED_SELECT_NONE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$ExpandState = map;
    }
}
