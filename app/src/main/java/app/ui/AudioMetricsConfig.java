/*
 * Lazily parses a string setting into a JSONObject held in a volatile static field; after one
 * successful parse, calls return it without rereading the setting.
 */
package app.ui;

import org.json.JSONObject;

public final class AudioMetricsConfig {
    public static volatile JSONObject cachedJson;

    // Parses the setting lazily; an invalid value is cached as null.
    public static final JSONObject getExperimentConfig() {
        if (cachedJson == null && SettingsManager2.getPrimaryProvider().getString(31744, "audio_metrics_experiment_consume", "", true).length() > 0) {
            JSONObject json = null;
            try {
                json = new JSONObject(SettingsManager2.getPrimaryProvider().getString(31744, "audio_metrics_experiment_consume", "", true));
            } catch (Exception ignored) {
            }
            // After a failed parse the field stays null, so the next call reads and parses again.
            cachedJson = json;
        }
        return cachedJson;
    }
}
