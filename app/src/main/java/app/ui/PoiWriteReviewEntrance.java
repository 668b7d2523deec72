/*
 * Decides whether the write-review entrance is on, from one integer setting.
 */
package app.ui;

public final class PoiWriteReviewEntrance {
    public static final int DEFAULT_VALUE = 0;

    public PoiWriteReviewEntrance() {
    }

    /**
     * True only for setting values 1 or 2, so the default 0 and any other value turn it off.
     */
    public static boolean isEntranceEnabled() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "poi_common_write_review_entrance", true) == 1
                || SettingsManager2.getPrimaryProvider().getInt(31744, 0, "poi_common_write_review_entrance", true) == 2;
    }
}
