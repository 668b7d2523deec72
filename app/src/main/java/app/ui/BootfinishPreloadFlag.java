/*
 * Reads an integer setting once at class load and keeps it for the process.
 */
package app.ui;

public final class BootfinishPreloadFlag {
   public static final int value = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "optimize_bootfinish_preload_ab_keva", true);
}
