package app.ui;

/** StudioPreloadFontPerfOptimize -- INT setting, default 0, returned as is. */
public final class StudioPreloadFontPerfFeature {

    public static final int getOptimizeMode() {
        SettingsManager2 manager = SettingsManager2.getPrimaryProvider();
        // The raw value is returned without range checks, so callers must handle any int.
        return manager.getInt(31744, /*default*/ 0,
                "studio_preload_text_font_perf_optimize", true);
    }
}
