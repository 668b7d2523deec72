/*
 * Reads from settings whether music monitoring is on; any nonzero value enables it.
 */
package app.ui;

public final class MusicMonitorConfig {
    // 是否开启监控
    public static final boolean isMonitorEnabled() {
        return SettingsProvider.getPrimaryProvider().getInt(
                0x7C00, 1, "creative_tools_music_monitor_enabled", true) != 0;
    }
}
