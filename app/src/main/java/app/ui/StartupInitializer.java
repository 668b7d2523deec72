/*
 * On first class initialization, sets STARTUP_FLAG to 0 and queries the external cache directory.
 */
package app.ui;

public final class StartupInitializer {
    public static final int STARTUP_FLAG;

    static {
        STARTUP_FLAG = 0;
        ViewUtils.getExternalCacheDirectory(AppContextHolder20.getContext());
    }
}
