/*
 * Static table that turns each FlashMode ordinal into a case number: OFF to 1, ON to 2, AUTO to 3.
 * Any other constant stays 0.
 */
package app.ui;

// Maps FlashMode ordinals to switch case indices
public final class FlashModeSwitchMapOne {
    public static final int[] $SwitchMap$app$ui$FlashMode;

    static {
        // Sized from values() so every ordinal has a slot. Each store sits in its own try, so a
        // constant missing at run time leaves only its own slot at 0.
        int[] ordinals = new int[FlashMode.values().length];
        try {
            ordinals[FlashMode.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FlashMode.ON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FlashMode.AUTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$FlashMode = ordinals;
    }
}
