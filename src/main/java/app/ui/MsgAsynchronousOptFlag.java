/*
 * Reads the boolean "first_feed_msg_asynchronous_opt" from SettingsProvider once, at class
 * initialization.
 */
package app.ui;

public final class MsgAsynchronousOptFlag {
    public static final boolean msgAsynchronousOpt = SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "first_feed_msg_asynchronous_opt", true, false);
}
