/*
 * Returns draft_prevent_crash_on_single_image_draft_magic, whose fallback is true, unlike most
 * flags here.
 */
package app.ui;

public final class DraftSingleImageCrashGuard {
    public static final boolean isDraftSingleImageCrashGuardEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "draft_prevent_crash_on_single_image_draft_magic", true, true);
    }
}
