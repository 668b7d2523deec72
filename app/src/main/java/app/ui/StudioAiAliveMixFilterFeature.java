/*
 * Reads one boolean gate from the primary settings provider on every call; nothing is cached.
 */
package app.ui;

/**
 * Gate for studio_ai_alive_fix_mix_editing_with_filter; defaults to true.
 */
public final class StudioAiAliveMixFilterFeature {

    public static boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744, "studio_ai_alive_fix_mix_editing_with_filter", true, true);
    }
}
