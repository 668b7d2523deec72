package app.ui;

/** Gate for feed ad Lynx sticker preload; defaults to true. */
public final class FeedAdLynxStickerPreloadFeature {

    public static final boolean isEnabled() {
        // No caching here; every call reads through the provider.
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "enable_feed_ad_lynx_sticker_preload",
                true,
                true);
    }
}
