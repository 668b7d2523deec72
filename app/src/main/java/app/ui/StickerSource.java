package app.ui;

/**
 * Where a created sticker comes from.
 */
public enum StickerSource {
    VIDEO_STICKER, VIDEO2STICKER, LOCAL_VIDEO, LIVE_PHOTO, GIF2STICKER, AI_CAPTION, RECOMMENDATION, TOP, BOTTOM
}
