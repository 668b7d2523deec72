/*
 * True only when the integer setting landscape_split_strategy reads 0, so any other value such as
 * 1 or -1 makes enabled false; fixed at class initialization.
 */
package app.ui;

public final class LandscapeSplitStrategyFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 0,
                "landscape_split_strategy", true) == 0;
        // read again; the result is not used
        SettingsManager2.getPrimaryProvider().getInt(31744, 0,
                "landscape_split_strategy", true);
    }
}
