package app.ui;

/**
 * Caches surfaceview_scroll_translate_opt at class initialization; it stays fixed afterwards.
 */
public final class SurfaceviewScrollTranslateOpt {
    public final static boolean enabled;

    static {
        boolean enabled1 = SurfaceviewScrollTranslateOpt.enabled;
        enabled = SettingsManager2.getPrimaryProvider().getBool(31744, "surfaceview_scroll_translate_opt", true, false);
    }
}
