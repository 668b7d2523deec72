/*
 * Returns the studio_ai_copy_writing_explanation_opt boolean from the primary settings provider on
 * each call.
 */
package app.ui;

public final class StudioAiCopyExplanationFlag {
    public static final boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "studio_ai_copy_writing_explanation_opt", true, false);
    }
}
