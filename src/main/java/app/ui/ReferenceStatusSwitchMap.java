/*
 * Table that maps each MessageStatus ordinal to a case number, built once when the class
 * initializes: RECALLED is 1, NOT_EXIST 2, DELETED 3 and VIOLATIVE 4.
 */
package app.ui;

/**
 * Ordinal lookup table for switches over MessageStatus.
 */
public final class ReferenceStatusSwitchMap {
    public static final int[] $SwitchMap$app$ui$MessageStatus;

    static {
        // The array is sized by the current count of values, and any constant not listed below
        // keeps 0.
        int[] map = new int[MessageStatus.values().length];
        try {
            // Each entry has its own catch, so a constant missing at runtime leaves only its slot
            // at 0 instead of failing class initialization.
            map[MessageStatus.RECALLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageStatus.NOT_EXIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageStatus.DELETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageStatus.VIOLATIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MessageStatus = map;
    }
}
