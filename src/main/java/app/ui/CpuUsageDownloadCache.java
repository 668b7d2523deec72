/*
 * Reads cpu_usage_download_info_exp once into a volatile field and answers whether it is positive:
 * 0 gives false, 2 gives true. A null field means the value is not loaded yet.
 */
package app.ui;

public final class CpuUsageDownloadCache {
    public static volatile Integer cachedValue;

    public static final boolean isCpuUsageDownloadEnabled() {
        if (cachedValue == null) {
            cachedValue = SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "cpu_usage_download_info_exp", true);
        }
        return cachedValue.intValue() > 0;
    }
}
