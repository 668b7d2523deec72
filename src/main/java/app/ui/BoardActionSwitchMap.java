/*
 * Maps BoardAction ordinals to cases: BOARD_EDIT is 1, BOARD_APPLY is 2, and any other action
 * stays 0, so a switch falls to its default.
 */
package app.ui;

public final class BoardActionSwitchMap {
    public static final int[] $SwitchMap$app$ui$BoardAction;

    static {
        int[] map = new int[BoardAction.values().length];
        try {
            map[BoardAction.BOARD_EDIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BoardAction.BOARD_APPLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BoardAction = map;
    }
}
