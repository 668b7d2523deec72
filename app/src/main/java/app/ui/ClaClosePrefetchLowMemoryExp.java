/*
 * Reads cla_close_prefetch_low_memory_exp once, at class initialization, into a constant boolean;
 * later provider changes are not seen.
 */
package app.ui;

public final class ClaClosePrefetchLowMemoryExp {
    public final static boolean enabled;

    static {
        boolean enabled1 = ClaClosePrefetchLowMemoryExp.enabled;
        enabled = SettingsManager2.getPrimaryProvider().getBool(31744, "cla_close_prefetch_low_memory_exp", true, false);
    }
}
