/*
 * Maps MoveType ordinals to the case numbers 1 to 3 for X_MOVE, Y_MOVE and ALL_MOVE; every other
 * constant, such as NO_MOVE, reads 0.
 */
package app.ui;

public final class MoveTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$MoveType;

    static {
        int[] is = new int[MoveType.values().length];
        try {
            is[MoveType.X_MOVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MoveType.Y_MOVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MoveType.ALL_MOVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MoveType = is;
    }
}
