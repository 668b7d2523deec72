/*
 * Builds a table indexed by RecordState ordinal in which RECORDING maps to 1 and every other
 * constant keeps 0.
 */
package app.ui;

public final class RecordStateMapping {
    // Ordinal lookup table for switches over RecordState.
    public static final int[] $SwitchMap$app$ui$RecordState;

    static {
        int[] is = new int[RecordState.values().length];
        try {
            is[RecordState.RECORDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$RecordState = is;
    }
}
