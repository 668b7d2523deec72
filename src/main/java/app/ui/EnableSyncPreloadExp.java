/*
 * Caches enable_sync_preload_exp from getBooleanValue once, in a final static boolean.
 */
package app.ui;

public final class EnableSyncPreloadExp {
    public static final boolean enableSyncPreloadExp;

    static {
        enableSyncPreloadExp =
                ExperimentManager.getInstance().getBooleanValue(31744, "enable_sync_preload_exp", true, false);
    }
}
