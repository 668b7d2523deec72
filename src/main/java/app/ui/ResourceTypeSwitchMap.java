/*
 * Holds two lookup tables built once at class load. StickerSource ordinals map to 1–4, matching
 * StickerSourceSwitchMap2, and PerfResourceType ordinals map to 1–5. Each table is sized to its
 * enum's values().length, so every ordinal is a valid index. Constants that are not listed, and
 * any missing at runtime where the NoSuchFieldError is caught, stay 0.
 */
package app.ui;

public final class ResourceTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$StickerSource;
    public static final int[] $SwitchMap$app$ui$PerfResourceType;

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
        // Example: a switch over STATIC_PHOTO reads resourceTypeMap[STATIC_PHOTO.ordinal()] and
        // gets 5, while a constant not listed here yields 0.
        int[] resourceTypeMap = new int[PerfResourceType.values().length];
        try {
            resourceTypeMap[PerfResourceType.GIF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            resourceTypeMap[PerfResourceType.AWEME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            resourceTypeMap[PerfResourceType.LOCAL_VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            resourceTypeMap[PerfResourceType.LIVE_PHOTO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            resourceTypeMap[PerfResourceType.STATIC_PHOTO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PerfResourceType = resourceTypeMap;
    }
}
