/*
 * Builds a CropMode-ordinal table at class initialization, numbering FREE, MODE_9_16, MODE_16_9,
 * MODE_1_1, MODE_3_4 and MODE_4_3 as 1 to 6; this numbering differs from AspectRatioSwitchMap2, so
 * the two tables are not interchangeable.
 */
package app.ui;

/**
 * Ordinal lookup table for switches over CropMode.
 */
public final class CanvasRatioSwitchMap {
    public static final int[] $SwitchMap$app$ui$CropMode;

    static {
        // ORIGIN gets no entry here, so its slot stays 0, as does any constant whose assignment is
        // caught by NoSuchFieldError below.
        int[] cropModes = new int[CropMode.values().length];
        try {
            cropModes[CropMode.FREE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cropModes[CropMode.MODE_9_16.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cropModes[CropMode.MODE_16_9.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cropModes[CropMode.MODE_1_1.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cropModes[CropMode.MODE_3_4.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cropModes[CropMode.MODE_4_3.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CropMode = cropModes;
    }
}
