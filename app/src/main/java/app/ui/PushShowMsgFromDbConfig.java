/*
 * Holds the optimize_downgrade_push_show_msg_from_db_4160 long setting, read once at class
 * initialization.
 */
package app.ui;

public final class PushShowMsgFromDbConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_downgrade_push_show_msg_from_db_4160", 31744, 2, -1L, true);
}
