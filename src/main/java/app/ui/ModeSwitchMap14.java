/*
 * Maps each SourceMode ordinal to a fixed case number from 1 to 4 so code can switch on the enum;
 * ordinals without an entry stay 0.
 */
package app.ui;

public final class ModeSwitchMap14 {
    /**
     * Index with a mode's ordinal(); ONLY_SERVER always reads back 3, whatever its ordinal is.
     */
    public static final int[] $SwitchMap$app$ui$SourceMode;

    static {
        // Maps each SourceMode constant to its switch case index; constants missing at runtime are skipped.
        int[] ordinals = new int[SourceMode.values().length];
        try {
            ordinals[SourceMode.BOTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SourceMode.ONLY_CLIENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SourceMode.ONLY_SERVER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SourceMode.NULL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$SourceMode = ordinals;
    }
}
