/*
 * Reads optimize_cold_boot_friends_tab_commit once during class initialization, and enabled stays
 * fixed for the process.
 */
package app.ui;

public final class ColdBootFriendsTabCommitFlag {
    public static final boolean enabled;

    static {
        boolean value = SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "optimize_cold_boot_friends_tab_commit", true, false);
        enabled = value;
    }
}
