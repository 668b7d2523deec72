/*
 * Reads the int "optimize_cachevideocount" from SettingsProvider once, passing 2.
 */
package app.ui;

public final class CacheVideoCountValue {
    public static final int cacheVideoCount;

    static {
        cacheVideoCount = SettingsProvider.getPrimaryProvider().getIntValue(31744, 2, "optimize_cachevideocount", true);
    }
}
