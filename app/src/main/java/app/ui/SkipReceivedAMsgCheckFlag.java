/*
 * Caches one boolean setting, read once when the class loads.
 */
package app.ui;

public final class SkipReceivedAMsgCheckFlag {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "skip_received_a_msg_check", true, false);
}
