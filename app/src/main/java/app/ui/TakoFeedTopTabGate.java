/*
 * Reads "tako_feed_top_tab_can_show" through getBooleanByType on every call, with no caching; any
 * exception gives false.
 */
package app.ui;

public final class TakoFeedTopTabGate {
    public static boolean canShowTopTab() {
        try {
            return SettingsManager2.getPrimaryProvider()
                    .getBooleanByType(0x7C00, 2, "tako_feed_top_tab_can_show", false, false);
        } catch (Exception e) {
            return false;
        }
    }
}
