/*
 * Returns the raw vc_download_cookie_patch int from the primary settings provider on each call.
 */
package app.ui;

public final class ExperimentGroup {
    public static final int getValue() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "vc_download_cookie_patch", true);
    }
}
