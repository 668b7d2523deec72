/*
 * Returns the raw mock_recent_favorite_fail int from the primary settings provider on each call.
 */
package app.ui;

public final class MockRecentFavoriteFailFlag {
    public static int getValue() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "mock_recent_favorite_fail", true);
    }
}
