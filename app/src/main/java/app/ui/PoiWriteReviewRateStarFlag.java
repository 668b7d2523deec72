/*
 * Enabled only when the rate star integer equals 1; unlike every other getInt reader here, it
 * passes false as the last argument.
 */
package app.ui;

public final class PoiWriteReviewRateStarFlag {
    public static boolean isPoiWriteReviewRateStarOptEnabled() {
        return SettingsManager2.getPrimaryProvider().getInt(
                31744,
                0,
                "poi_write_review_rate_star_opt",
                false
        ) == 1;
    }
}
