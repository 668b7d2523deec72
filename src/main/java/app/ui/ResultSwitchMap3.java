/*
 * Switch lookup table from ResultState ordinals to case numbers. Only SUCCESS maps to 1, and every
 * other ordinal stays 0.
 */
package app.ui;

public final class ResultSwitchMap3 {
    public static final int[] $SwitchMap$app$ui$ResultState;

    static {
        int[] map = new int[ResultState.values().length];
        try {
            map[ResultState.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ResultState = map;
    }
}
