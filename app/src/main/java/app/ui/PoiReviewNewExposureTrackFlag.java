/*
 * Caches an integer setting, read once when the class loads.
 */
package app.ui;

public final class PoiReviewNewExposureTrackFlag {
   public static final int value = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "poi_review_new_exposure_track", true);
}
