/*
 * Sends a preload-timing analytics event built from an image's pixel size, the elapsed
 * milliseconds and whether the image is animated.
 */
package app.ui;

public final class PreloadTimingReporter {
    /**
     * PreloadImageListener reaches this shared instance and calls getClass on it, but
     * reportPreloadTime itself is static.
     */
    public static final PreloadTimingReporter INSTANCE = new PreloadTimingReporter();

    /**
     * is_animated is sent as "1" or "0", time_ms as given, and size_px as sizePx.
     */
    public static void reportPreloadTime(int sizePx, long timeMs, boolean isAnimated) {
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        paramsBuilder.putSanitized("is_animated", isAnimated ? "1" : "0");
        // Unlike putSanitized, putLong and putInt take the value first and the key second.
        paramsBuilder.putLong(timeMs, "time_ms");
        paramsBuilder.putInt(sizePx, "size_px");
        EventTracker.trackEventAll("mix_studio_preload_time", paramsBuilder.params);
    }
}
