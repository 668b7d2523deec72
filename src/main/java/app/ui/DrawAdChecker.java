/*
 * Decides whether an item counts as a draw ad. With deferredFlagTwo on, the draw-ad type alone
 * decides; otherwise the item must also be ad traffic.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

public final class DrawAdChecker {
   public static boolean isDrawAdCandidate(Aweme aweme) {
      return (Boolean)AppMeasurementSettings.deferredFlagTwo.getValue() ? AdUtils.isDrawAdType(aweme) : AwemeExtKt.isAdTraffic(aweme) && AdUtils.isDrawAdType(aweme);
   }
}
