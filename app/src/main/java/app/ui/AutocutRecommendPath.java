/*
 * Reads whether the new autocut recommend path is on from the "is_new_autocut_recommend_path"
 * boolean setting, defaulting to false.
 */
package app.ui;

public final class AutocutRecommendPath {
    public static final boolean isNewAutocutRecommendPath() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "is_new_autocut_recommend_path", true, false);
    }
}
