/*
 * Reads the long "optimize_asyncinflateprofiledelaytime" from SettingsProvider once at class
 * initialization, passing 800L.
 */
package app.ui;

public final class AsyncInflateProfileDelayTime {
    public static final long asyncInflateProfileDelayTime;

    static {
        asyncInflateProfileDelayTime = SettingsProvider.getPrimaryProvider().getLongValue(31744, 800L, "optimize_asyncinflateprofiledelaytime", true);
    }
}
