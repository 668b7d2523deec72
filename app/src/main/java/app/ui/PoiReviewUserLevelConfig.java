/*
 * Exposes the integer poi_review_user_level setting, read once from the primary settings provider
 * when the class initializes.
 */
package app.ui;

/**
 * Setting value of poi_review_user_level.
 */
public final class PoiReviewUserLevelConfig {
  public static final int USER_LEVEL_MODE =
      SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "poi_review_user_level", true);
}
