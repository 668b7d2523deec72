/*
 * Reads coldboot_notice_init_opt_4450 once, when the class initializes, into enabled.
 */
package app.ui;

public final class ColdbootNoticeInitFlag {
    public static final boolean enabled =
        SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "coldboot_notice_init_opt_4450", true, false);
}
