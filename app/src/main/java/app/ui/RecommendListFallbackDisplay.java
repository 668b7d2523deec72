package app.ui;

/**
 * Caches recommend_list_fallback_display at class initialization; its third argument is false, as
 * in EnableFcpRealtimeInsertCard.
 */
public final class RecommendListFallbackDisplay {
    public final static boolean enabled;

    static {
        boolean enabled1 = RecommendListFallbackDisplay.enabled;
        enabled = SettingsManager2.getPrimaryProvider().getBool(31744, "recommend_list_fallback_display", false, false);
    }
}
