/*
 * Builds a static table mapping each LoadStatus ordinal to a fixed case number (INIT 1, LOADING 2,
 * ERROR 3, SUCCESS 4), filled once when the class initializes.
 */
package app.ui;

/** Ordinal lookup table for switches over {@link LoadStatus}. */
public final class StateSwitchMap10 {
    public static final int[] $SwitchMap$app$ui$LoadStatus;

    static {
        // Sized from values() so every constant has a slot; a constant absent at run time leaves
        // its slot at 0 because the NoSuchFieldError is caught.
        int[] ordinals = new int[LoadStatus.values().length];
        try {
            ordinals[LoadStatus.INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoadStatus.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoadStatus.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoadStatus.SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LoadStatus = ordinals;
    }
}
