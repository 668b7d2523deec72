/*
 * Reads the boolean "first_feed_msg_focus_send_opt" from SettingsProvider once, at class
 * initialization.
 */
package app.ui;

public final class MsgFocusSendOptFlag {
    public static final boolean msgFocusSendOpt = SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "first_feed_msg_focus_send_opt", true, true);
}
