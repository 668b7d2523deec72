/*
 * Extends PopupFilter with per-popup storage keys, accessors for a show counter and last-show
 * timestamp, and an interval in minutes.
 */
package app.ui;

import android.content.Context;

public interface FrequencyControlled extends PopupFilter {
   String getShowUpTimesKey();

   void setShowUpTimes(long showUpTimes, Context context);

   String getTimestampKey();

   long getShowUpTimes(Context context);

   void setLastShowTimestamp(long timestamp, Context context);

   long getIntervalMinutes();
}
