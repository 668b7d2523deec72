/*
 * Reports story aggregation as on only when the remote integer setting is above zero and the inbox
 * notice data has expired.
 */
package app.ui;

public final class StoryAggregationGate {
    public static boolean isEnabled() {
        SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
        int config = settings.getInt(31744, 3, "dm_message_request_story_aggregation", false);
        // Any positive value counts, so 1 and 3 both enable; 0 or a negative value disables.
        boolean plusEnabled = config > 0;
        if (plusEnabled) {
            return InboxSettings.INSTANCE.isNoticeDataExpired();
        }
        return false;
    }
}
