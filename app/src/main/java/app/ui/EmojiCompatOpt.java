/*
 * Loads emoji_compat_opt_ab into value at class initialization, and falls back to 0 when the
 * lookup throws.
 */
package app.ui;

public final class EmojiCompatOpt {
    public static int value = 0;

    static {
        // The initializer to 0 runs before this block, and catching Throwable keeps even Errors
        // from failing class initialization.
        try {
            value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "emoji_compat_opt_ab", true);
        } catch (Throwable t) {
            value = 0;
        }
    }
}
