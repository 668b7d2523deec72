/*
 * Returns the studio_ai_copy_writing_grey_opt boolean from the primary settings provider on each
 * call.
 */
package app.ui;

public final class StudioAiCopyGreyFlag {
    public static final boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "studio_ai_copy_writing_grey_opt", true, false);
    }
}
