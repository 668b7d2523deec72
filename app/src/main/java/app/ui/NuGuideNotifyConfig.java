/*
 * Reads the integer setting nu_guide_local_notify from the primary settings provider.
 */
package app.ui;

public final class NuGuideNotifyConfig {
    public static int getNuGuideLocalNotify() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "nu_guide_local_notify", true);
    }
}
