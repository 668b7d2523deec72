/*
 * Reads a boolean setting from the primary settings provider, keyed by its name string.
 */
package app.ui;

public final class AILivePromptOptExperiment {
    public static final boolean isPromptOptEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_story_ai_live_photo_prompt_opt", true, false);
    }
}
