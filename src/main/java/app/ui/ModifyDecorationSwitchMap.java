/*
 * Builds a table indexed by DecorationAction ordinal, marking MODIFY_DECORATION with 1 and leaving
 * every other entry 0.
 */
package app.ui;

public final class ModifyDecorationSwitchMap {
    public static final int[] $SwitchMap$app$ui$DecorationAction;

    static {
        int[] switchMap = new int[DecorationAction.values().length];
        try {
            switchMap[DecorationAction.MODIFY_DECORATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$DecorationAction = switchMap;
    }
}
