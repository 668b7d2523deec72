/*
 * Holds the boolean setting show_mix_collect_update_count, read once at initialization, with true
 * passed as the last argument.
 */
package app.ui;

public final class ShowMixCollectUpdateCountFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744,
                "show_mix_collect_update_count", true, true);
    }
}
