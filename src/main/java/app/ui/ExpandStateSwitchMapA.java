/*
 * Maps ExpandState ordinals to cases, HIDE to 1 and EXPAND to 2; any other state reads 0 and
 * matches no case.
 */
package app.ui;

public final class ExpandStateSwitchMapA {
    public static final int[] $SwitchMap$app$ui$ExpandState;

    static {
        int[] map = new int[ExpandState.values().length];
        try {
            map[ExpandState.HIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExpandState.EXPAND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ExpandState = map;
    }
}
