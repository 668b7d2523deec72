/*
 * Returns the enable_play_time_trigger_praise_dialog boolean from the primary settings provider on
 * each call.
 */
package app.ui;

public final class PlayTimePraiseDialogFlag {
    public static final boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "enable_play_time_trigger_praise_dialog", true, false);
    }
}
