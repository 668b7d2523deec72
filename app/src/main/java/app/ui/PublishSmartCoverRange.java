package app.ui;

/**
 * PublishSmartCoverRange -- INT setting "publish_smart_cover_range_x", default 0, returned as is.
 */
public final class PublishSmartCoverRange {

    public static final int getRangeX() {
        // No clamping: zero and negative values are passed through unchanged.
        return SettingsManager2.getPrimaryProvider().getInt(
                31744,
                /*default*/ 0,
                "publish_smart_cover_range_x",
                true);
    }
}
