/*
 * Reads the EC live search record switch once at class initialization and keeps it as a constant,
 * falling back to false if the read throws.
 */
package app.ui;

public final class EcLiveSearchRecordConfig {
    public static final boolean enableRecordSearchEcLiveInfo;
    static {
        boolean value = false;
        try {
            ISettingsManager manager = SettingsManager2.getPrimaryProvider();
            value = manager.getBoolean(0x7C00, "enable_record_search_ec_live_info", true, false);
        } catch (Exception e) {
            value = false;
        }
        enableRecordSearchEcLiveInfo = value;
    }
}
