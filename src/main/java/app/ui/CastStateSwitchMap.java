/*
 * Maps CastState ordinals to case numbers, RECONNECTING to 1 and ERROR to 2, others 0; a constant
 * missing at runtime is skipped by catching NoSuchFieldError.
 */
package app.ui;

public final class CastStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$CastState;

    static {
        int[] map = new int[CastState.values().length];
        try {
            map[CastState.CAST_STATE_RECONNECTING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[CastState.CAST_STATE_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$CastState = map;
    }
}
