package app.ui;

public final class PoiBannerCache {
    /**
     * Static and final, so every caller shares this one cache instance.
     */
    public static final LruCache10<String, PoiMarkerInterface> cache = new LruCache10<>(100);
}
