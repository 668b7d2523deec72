/*
 * Assigns each HideReason constant its own switch case number, 1 through 6, in the order listed.
 * Any constant not listed stays 0.
 */
package app.ui;

/**
 * Ordinal lookup table used by switches over {@link HideReason}.
 */
public final class BehaviorSwitchMap {
    public static final int[] $SwitchMap$app$ui$HideReason;

    static {
        // The array is sized from the enum at runtime, so every ordinal has a slot even if the
        // enum gains constants.
        int[] ordinals = new int[HideReason.values().length];
        // Each assignment has its own try, so a constant missing at runtime leaves only its own
        // slot at 0 instead of failing class initialization.
        try {
            ordinals[HideReason.NO_BEHAVIOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HideReason.MANUALLY_CLOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HideReason.FREQUENCY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HideReason.CONFLICT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HideReason.BUSINESS_PRIORITY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HideReason.TIME_OUT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$HideReason = ordinals;
    }
}
