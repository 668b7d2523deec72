package app.ui;

public final class PreloadTimingReporter {
    public static final PreloadTimingReporter INSTANCE = new PreloadTimingReporter();

    /**
     * is_animated is sent as "1" or "0", time_ms as given, and size_px as i.
     */
    public static void reportPreloadTime(int i, long j, boolean z) {
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        paramsBuilder.putSanitized("is_animated", z ? "1" : "0");
        paramsBuilder.putLong(j, "time_ms");
        paramsBuilder.putInt(i, "size_px");
        EventTracker.trackEventAll("mix_studio_preload_time", paramsBuilder.params);
    }
}
