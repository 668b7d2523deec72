package app.ui;

/**
 * Caches enable_fcp_realtime_insert_card at class initialization; its third argument is false,
 * unlike most sibling flags.
 */
public final class EnableFcpRealtimeInsertCard {
    public final static boolean enabled;

    static {
        boolean enabled1 = EnableFcpRealtimeInsertCard.enabled;
        enabled = SettingsManager2.getPrimaryProvider().getBool(31744, "enable_fcp_realtime_insert_card", false, false);
    }
}
