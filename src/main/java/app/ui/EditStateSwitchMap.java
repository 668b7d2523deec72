/*
 * Holds two lookup tables, built once at class load, from EditState and StickerSource ordinals to
 * case numbers; constants that are not listed, or are missing at runtime, map to 0. Here the
 * EditState numbers are EDIT 1, CUTOUT_IN_PROGRESS 2 and CUTOUT_SUCCESS 3, which differs from
 * CutoutStateSwitchMap, so the numbers from the two tables cannot be swapped. The StickerSource
 * table matches StickerSourceSwitchMap2's.
 */
package app.ui;

public final class EditStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$EditState;
    public static final int[] $SwitchMap$app$ui$StickerSource;

    static {
        int[] stateMap = new int[EditState.values().length];
        try {
            stateMap[EditState.EDIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[EditState.CUTOUT_IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[EditState.CUTOUT_SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$EditState = stateMap;
        int[] sourceMap = new int[StickerSource.values().length];
        try {
            sourceMap[StickerSource.VIDEO2STICKER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMap[StickerSource.LOCAL_VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMap[StickerSource.LIVE_PHOTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMap[StickerSource.GIF2STICKER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$StickerSource = sourceMap;
    }
}
