/*
 * Reads the hybrid_parse_setting_downgrade long setting on every call rather than caching it in a
 * field.
 */
package app.ui;

public final class HybridParseSettingDowngrade {
    public static final long getHybridParseSettingDowngrade() {
        return SettingsManager2.getPrimaryProvider().getLong("hybrid_parse_setting_downgrade", 31744, 2, 0L, true);
    }
}
