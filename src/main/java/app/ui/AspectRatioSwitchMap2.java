/*
 * Builds a table at class initialization from CropMode ordinal to case numbers 1 to 7, for
 * MODE_9_16, MODE_3_4, MODE_1_1, MODE_4_3, MODE_16_9, FREE and ORIGIN in that order.
 */
package app.ui;

/**
 * Ordinal lookup table for switches over CropMode.
 */
public final class AspectRatioSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$CropMode;

    static {
        // The array is sized to all current constants, so any constant not assigned below keeps
        // slot value 0.
        int[] cropModes = new int[CropMode.values().length];
        // Each assignment sits in its own try, so a constant missing at run time leaves its slot 0
        // instead of failing class initialization.
        try {
            cropModes[CropMode.MODE_9_16.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cropModes[CropMode.MODE_3_4.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cropModes[CropMode.MODE_1_1.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cropModes[CropMode.MODE_4_3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cropModes[CropMode.MODE_16_9.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cropModes[CropMode.FREE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            cropModes[CropMode.ORIGIN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CropMode = cropModes;
    }
}
