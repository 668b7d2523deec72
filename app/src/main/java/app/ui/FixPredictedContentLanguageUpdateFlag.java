/*
 * Holds the boolean setting fix_predicted_content_language_update_exp, read a single time during
 * class initialization.
 */
package app.ui;

public final class FixPredictedContentLanguageUpdateFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744,
                "fix_predicted_content_language_update_exp", true, false);
    }
}
