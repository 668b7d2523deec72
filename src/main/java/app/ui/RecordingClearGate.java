/*
 * True when studio_close_recording_with_clear_file reads exactly 1 and the account is not
 * restricted.
 */
package app.ui;

public final class RecordingClearGate {
    public static final boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "studio_close_recording_with_clear_file", true) == 1
                && !ServiceLocator30.getLocator().getAccountService().isRestricted();
    }
}
