/*
 * Static helpers that read and write a FrequencyControlled's show count and last-show timestamp as
 * longs in CountryStorage. Each uses the key that the filter itself supplies. Both setters log the
 * key and value before writing.
 */
package app.ui;

import android.content.Context;

public final class PopupTimeStore {
   /**
    * Reads under getShowUpTimesKey.
    */
   public static long getShowUpTimes(FrequencyControlled filter, Context context) {
      CountryStorage storage = CountryStorage.getStorage();
      return storage.getLong(context, filter.getShowUpTimesKey());
   }

   public static void setShowUpTimes(FrequencyControlled filter, Context context, long showUpTimes) {
      StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setShowUpTimes(").append(filter.getShowUpTimesKey()).append(", ").append(showUpTimes).append(')'));
      UniAuthLog.logInfo("[Push]");
      CountryStorage storage = CountryStorage.getStorage();
      storage.putLong(context, filter.getShowUpTimesKey(), showUpTimes);
   }

   /**
    * CustomizedFreqCtrlFilter compares this value with System.currentTimeMillis, so callers should
    * pass epoch milliseconds.
    */
   public static void setLastShowTimestamp(FrequencyControlled filter, Context context, long timestamp) {
      StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setLastShowTimestamp(").append(filter.getTimestampKey()).append(", ").append(timestamp).append(')'));
      UniAuthLog.logInfo("[Push]");
      CountryStorage storage = CountryStorage.getStorage();
      storage.putLong(context, filter.getTimestampKey(), timestamp);
   }
}
