/*
 * Reports true only when the integer setting poi_review_impression_tag equals 1, passing false as
 * the lookup's last argument.
 */
package app.ui;

public final class PoiReviewImpressionTag {
   public static boolean isEnabled() {
      boolean enabled;
      if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "poi_review_impression_tag", false) == 1) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }
}
