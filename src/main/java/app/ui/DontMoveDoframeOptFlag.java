/*
 * Reads the boolean "first_feed_dont_move_doframe_opt" from SettingsProvider once, at class
 * initialization.
 */
package app.ui;

public final class DontMoveDoframeOptFlag {
    public static final boolean dontMoveDoframeOpt;

    static {
        dontMoveDoframeOpt = SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "first_feed_dont_move_doframe_opt", true, false);
    }
}
