/*
 * Holds two integer settings, each read once from the primary settings provider when the class is
 * initialized and fixed for the rest of the process.
 */
package app.ui;

public final class ColdBootNativeConfig {
    public static final int eglInitFix = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "coldboot_eglinit_fix", true);
    public static final int nativelibReportPort = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "coldboot_nativelib_report_port", true);
}
