/*
 * Lookup table from StickerSource ordinals to case numbers 1 to 4, built once when the class
 * loads. The array is sized to values().length and each slot starts at 0. If a constant is missing
 * at runtime, the NoSuchFieldError is caught and that slot stays 0.
 */
package app.ui;

public final class StickerSourceSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$StickerSource;

    static {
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
