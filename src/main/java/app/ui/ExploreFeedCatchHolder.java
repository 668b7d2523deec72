/*
 * At class initialization, value becomes true only when the integer "explore_feed_catch_exp"
 * equals 1; for example, 0 or 2 leave it false.
 */
package app.ui;

public final class ExploreFeedCatchHolder {
    public static final boolean value;

    static {
        boolean enabled = false;
        if (SettingsProvider.getPrimaryProvider().getInt(31744, 0, "explore_feed_catch_exp", true) == 1) {
            enabled = true;
        }
        value = enabled;
    }
}
