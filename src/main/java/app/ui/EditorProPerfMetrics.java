/*
 * Returns the boolean studio_editor_pro_perf_metrics_2, whose fallback is true, so the result is
 * true unless the setting turns it off.
 */
package app.ui;

public final class EditorProPerfMetrics {
    public static final boolean isEditorProPerfMetricsEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "studio_editor_pro_perf_metrics_2", true, true);
    }
}
