/*
 * Returns the integer publish_smart_cover_range_y unchanged, or 0 when the setting is absent.
 */
package app.ui;

public final class PublishSmartCoverRangeY {
    public static final int getPublishSmartCoverRangeY() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "publish_smart_cover_range_y", true);
    }
}
