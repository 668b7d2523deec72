/*
 * Lookup table indexed by CohostViewState ordinal: IDLE maps to 1, every other state stays 0, and
 * a missing IDLE constant just leaves 0.
 */
package app.ui;

public final class CohostIdleSwitchMap {

    public static final int[] $SwitchMap$app$ui$CohostViewState;

    static {
        int[] ordinals = new int[CohostViewState.values().length];
        try {
            ordinals[CohostViewState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CohostViewState = ordinals;
    }
}
