/*
 * Lookup table from CropMode ordinals to consecutive case numbers 1 to 7, for switching on
 * CropMode. Any ordinal left unassigned keeps the default 0.
 */
package app.ui;

public final class CropModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$CropMode;

    static {
        int[] mapping = new int[CropMode.values().length];
        // Each assignment is guarded on its own, so a missing enum constant skips only its own
        // entry instead of failing class initialization.
        try {
            mapping[CropMode.MODE_9_16.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CropMode.MODE_3_4.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CropMode.MODE_1_1.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CropMode.MODE_4_3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CropMode.MODE_16_9.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CropMode.FREE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CropMode.ORIGIN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$CropMode = mapping;
    }
}
