package app.ui;

/**
 * Derives a boolean from friend_tab_red_dot_downgrading_strategy at class initialization: any
 * positive int turns it on.
 */
public final class FriendTabRedDotDowngrade {
    public final static boolean enabled;

    static {
        boolean enabled1 = FriendTabRedDotDowngrade.enabled;
        // For example, 2 gives true, while 0 or -1 gives false.
        enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "friend_tab_red_dot_downgrading_strategy", true) > 0;
    }
}
