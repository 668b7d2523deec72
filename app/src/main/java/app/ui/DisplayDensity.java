/*
 * Returns true when the activity's display density scale is at most 1.5, so 1.5 counts as low and
 * 2.0 does not.
 */
package app.ui;

import android.app.Activity;

public final class DisplayDensity {
   public static final boolean isLowDensity(Activity activity) {
      boolean lowDensity;
      if (activity.getResources().getDisplayMetrics().density <= 1.5F) {
         lowDensity = true;
      } else {
         lowDensity = false;
      }

      return lowDensity;
   }
}
