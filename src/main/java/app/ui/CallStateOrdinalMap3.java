/*
 * Fills a table by CallState ordinal, with IDLE mapped to 1, CALLING to 2 and all other constants
 * left at 0.
 */
package app.ui;

/**
 * Maps {@link CallState} ordinals to switch case indices.
 */
public final class CallStateOrdinalMap3 {
    public static final int[] $SwitchMap$app$ui$CallState;

    static {
        int[] ordinals = new int[CallState.values().length];
        try {
            ordinals[CallState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CallState.CALLING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CallState = ordinals;
    }
}
