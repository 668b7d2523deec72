/*
 * Holds the integer setting search_dual_stream_history_experiment, read once at class load with 0
 * passed beside the key.
 */
package app.ui;

public final class SearchDualStreamHistoryFlag {
    public static final int value;

    static {
        value = SettingsManager2.getPrimaryProvider().getInt(31744, 0,
                "search_dual_stream_history_experiment", true);
    }
}
