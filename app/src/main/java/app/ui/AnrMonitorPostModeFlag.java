/*
 * Returns the ANR monitor post mode integer from getIntValue, which receives 0 and 2 before the
 * key.
 */
package app.ui;

public final class AnrMonitorPostModeFlag {
    public static final int getAnrMonitorPostModeValue() {
        return SettingsManager2.getPrimaryProvider().getIntValue(
                31744,
                0,
                2,
                "anr_monitor_post_mode",
                true
        );
    }
}
