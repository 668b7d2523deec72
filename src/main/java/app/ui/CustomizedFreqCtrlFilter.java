/*
 * Decides whether a named popup may show, based on how often it has shown and when it last showed.
 * Both values are longs in CountryStorage, under keys built from popupName. getToken returns an
 * empty string to let the popup through, or filterReason to block it. The setters write the
 * counter and timestamp through PopupTimeStore, and later getToken calls read them back. Below
 * showUpTimesLimit the gap between shows is showUpInterval days; at or above it, the gap is
 * showUpIntervalAfterExiting days. The CustomizedFreqCtrlCheck experiment can turn the filter off,
 * and then everything passes.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.unifiedauthapi.experiment.CustomizedFreqCtrlCheck;

import java.util.concurrent.TimeUnit;

public final class CustomizedFreqCtrlFilter implements FrequencyControlled {
   /**
    * Starts as showUpInterval converted to minutes. getToken overwrites it with the after-exiting
    * value once the limit is reached, and nothing here ever sets it back.
    */
   public long intervalMinutes;
   public final String filterReason;
   public final int showUpInterval;
   public final String popupName;
   public final int showUpIntervalAfterExiting;
   public final String showUpTimesKey;
   public final String timestampKey;
   public final int showUpTimesLimit;

   @Override
   public final String getToken() {
      StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("filter(").append(this.popupName).append(", ").append(this.showUpInterval).append(", ").append(this.showUpTimesLimit).append(", ").append(this.showUpIntervalAfterExiting).append(")..."));
      UniAuthLog.logInfo("CustomizedFreqCtrlFilter");
      // When the experiment disables this filter, it passes without reading storage.
      if (CustomizedFreqCtrlCheck.INSTANCE.disable()) {
         UniAuthLog.logInfo("CustomizedFreqCtrlFilter");
         return "";
      } else {
         AppContextHolder20.INSTANCE.getClass();
         Context context = AppContextHolder20.getContext();
         CountryStorage storage = CountryStorage.getStorage();
         long last = storage.getLong(context, this.getTimestampKey());
         long time = PopupTimeStore.getShowUpTimes(this, context);
         long now = System.currentTimeMillis();
         // Below the show-up limit the regular interval applies, otherwise the interval after exiting.
         if (time < (long)this.showUpTimesLimit) {
            // The day count is widened to long by 24L, so the millisecond product cannot overflow
            // int. For example, showUpInterval 3 gives 259,200,000 ms; a popup shown once with
            // limit 2 and last shown four days ago passes. The comparison is strict, so a gap of
            // exactly the interval is still filtered.
            if (now - last > this.showUpInterval * 24L * 3600L * 1000L) {
               StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("should show dialog because < ").append(this.showUpTimesLimit).append(" times and interval < ").append(this.showUpInterval).append(" days"));
               UniAuthLog.logInfo("CustomizedFreqCtrlFilter");
               return "";
            }
         } else {
            // For example, showUpIntervalAfterExiting 7 sets intervalMinutes to 10,080.
            this.intervalMinutes = TimeUnit.DAYS.toMinutes((long)this.showUpIntervalAfterExiting);
            if (now - last > this.showUpIntervalAfterExiting * 24L * 3600L * 1000L) {
               StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("should show dialog because >= ").append(this.showUpTimesLimit).append(" times and interval > ").append(this.showUpIntervalAfterExiting).append(" days"));
               UniAuthLog.logInfo("CustomizedFreqCtrlFilter");
               return "";
            }
         }

         // Reached only when the interval for the current branch has not yet elapsed.
         StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Popup filtered(now:").append(now).append(" stamp:").append(last).append(" showUpInterval:").append(this.showUpInterval).append(" showUpIntervalAfterExiting:").append(this.showUpIntervalAfterExiting).append(" times:").append(time).append(')'));
         UniAuthLog.logInfo("CustomizedFreqCtrlFilter");
         // Yields "frequency_control_" followed by popupName.
         return this.filterReason;
      }
   }

   @Override
   public final String getTimestampKey() {
      return this.timestampKey;
   }

   @Override
   public final String getShowUpTimesKey() {
      return this.showUpTimesKey;
   }

   @Override
   public final long getIntervalMinutes() {
      return this.intervalMinutes;
   }

   @Override
   public final long getShowUpTimes(Context context) {
      // Delegates to PopupTimeStore, which reads the value under getShowUpTimesKey.
      return PopupTimeStore.getShowUpTimes(this, context);
   }

   @Override
   public final void setShowUpTimes(long showUpTimes, Context context) {
      PopupTimeStore.setShowUpTimes(this, context, showUpTimes);
   }

   @Override
   public final void setLastShowTimestamp(long timestamp, Context context) {
      PopupTimeStore.setLastShowTimestamp(this, context, timestamp);
   }

   /**
    * Every derived string depends only on popupName, so two filters with the same name share the
    * stored counter and timestamp.
    */
   public CustomizedFreqCtrlFilter(String popupName, int showUpInterval, int showUpTimesLimit, int showUpIntervalAfterExiting) {
      this.popupName = popupName;
      this.showUpInterval = showUpInterval;
      this.showUpTimesLimit = showUpTimesLimit;
      this.showUpIntervalAfterExiting = showUpIntervalAfterExiting;
      this.intervalMinutes = TimeUnit.DAYS.toMinutes((long)this.showUpInterval);
      this.filterReason = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("frequency_control_").append(this.popupName));
      this.showUpTimesKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("key_times_").append(this.popupName));
      this.timestampKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("key_cross_").append(this.popupName));
   }
}
