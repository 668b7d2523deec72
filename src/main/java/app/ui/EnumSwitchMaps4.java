/*
 * Builds three lookup tables at class initialization, each mapping an enum constant's ordinal to a
 * 1-based case number and leaving 0 for constants that are not listed. The TrackType,
 * ResourceType3 and CropMode tables are filled in that order, and each assignment is guarded so
 * that a constant missing at run time only leaves its slot 0.
 */
package app.ui;

/**
 * Ordinal lookup tables for enum switches.
 */
public final class EnumSwitchMaps4 {
    /**
     * VIDEO, AUDIO, STICKER, EFFECT and FILTER map to 1 to 5.
     */
    public static final int[] $SwitchMap$app$ui$TrackType;
    /**
     * Only VIDEO and AUDIO are numbered, as 1 and 2; every other ResourceType3, such as FILTER,
     * stays 0.
     */
    public static final int[] $SwitchMap$app$ui$ResourceType3;
    /**
     * Numbers FREE, MODE_9_16, MODE_16_9, MODE_4_3, MODE_3_4 and MODE_1_1 as 1 to 6; MODE_4_3 is 4
     * here but 6 in CanvasRatioSwitchMap, and ORIGIN stays 0.
     */
    public static final int[] $SwitchMap$app$ui$CropMode;

    static {
        int[] trackTypes = new int[TrackType.values().length];
        try {
            trackTypes[TrackType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            trackTypes[TrackType.AUDIO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            trackTypes[TrackType.STICKER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            trackTypes[TrackType.EFFECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            trackTypes[TrackType.FILTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TrackType = trackTypes;
        int[] resourceTypes = new int[ResourceType3.values().length];
        try {
            resourceTypes[ResourceType3.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            resourceTypes[ResourceType3.AUDIO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ResourceType3 = resourceTypes;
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
            cropModes[CropMode.MODE_4_3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cropModes[CropMode.MODE_3_4.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cropModes[CropMode.MODE_1_1.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CropMode = cropModes;
    }
}
