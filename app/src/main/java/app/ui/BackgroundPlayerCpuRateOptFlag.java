/*
 * Holds the integer setting background_player_cpu_rate_opt, read once at class initialization with
 * -1 passed beside the key.
 */
package app.ui;

public final class BackgroundPlayerCpuRateOptFlag {
    public static final int value;

    static {
        value = SettingsManager2.getPrimaryProvider().getInt(31744, -1,
                "background_player_cpu_rate_opt", true);
    }
}
