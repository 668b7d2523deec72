/*
 * Reports review sync as enabled only when the integer setting "enable_reviews_sync" reads exactly
 * 1.
 */
package app.ui;

public final class PoiReviewSyncUtils {

    public static boolean isReviewSyncEnabled() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "enable_reviews_sync", false) == 1;
    }
}
