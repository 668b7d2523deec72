/*
 * Decides whether the cross guide-out push dialog may appear by comparing its stored show count
 * and last-show time with day-based intervals from experiment settings. The constructor loads base
 * limits. getToken may override them from a second experiment, then picks the short or long
 * interval depending on whether the show count has reached the close-times limit. It records that
 * interval in minutes for getIntervalMinutes. The token is empty when the dialog may show or the
 * experiment is off, and "frequency_control" otherwise.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.unifiedauthapi.experiment.GuideOutPushExperiment;
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.GuideOutPushUGNewExp;

import java.util.concurrent.TimeUnit;

public final class CrossGuideOutPushFrequencyFilter implements FrequencyControlled {
   /**
    * Show count at which the longer showUpAfter3TimesInterval replaces showUpInterval; 3 when the
    * experiment values cannot be read.
    */
   public int closeTimesLimitValue = 3;
   /**
    * Minutes of the interval last chosen by getToken; -1 before any call and while the experiment
    * is off.
    */
   public long intervalMinutes = -1L;
   public int showUpAfter3TimesInterval = 60;
   public int showUpInterval = 15;

   public CrossGuideOutPushFrequencyFilter() {
      try {
         this.closeTimesLimitValue = ((Number)GuideOutPushExperiment.closeTimesLimitDelegate.getValue()).intValue();
         this.showUpInterval = ((Number)GuideOutPushExperiment.showUpIntervalDelegate.getValue()).intValue();
         this.showUpAfter3TimesInterval = ((Number)GuideOutPushExperiment.showUpAfter3TimesIntervalDelegate.getValue()).intValue();
      } catch (Exception e) {
         this.closeTimesLimitValue = 3;
         this.showUpInterval = 15;
         this.showUpAfter3TimesInterval = 60;
      }

   }

   @Override
   public String getShowUpTimesKey() {
      return "key_times_guide_out_push_dialog";
   }

   @Override
   public String getLastShowTimestampKey() {
      return "key_cross_guide_out_push_dialog";
   }

   @Override
   public long getShowUpTimes(Context context) {
      return PopupTimeStore.getShowUpTimes(this, context);
   }

   @Override
   public void setLastShowTimestamp(long timestamp, Context context) {
      PopupTimeStore.setLastShowTimestamp(this, context, timestamp);
   }

   @Override
   public void setShowUpTimes(long times, Context context) {
      PopupTimeStore.setShowUpTimes(this, context, times);
   }

   @Override
   public long getIntervalMinutes() {
      return this.intervalMinutes;
   }

   @Override
   public String getToken() {
      UniAuthLog.logInfo("UnifiedFrequencyControlFilter");
      String token = "";
      if (!((Boolean)GuideOutPushExperiment.enabledDelegate.getValue()).booleanValue()) {
         UniAuthLog.logInfo("[Push]");
         this.intervalMinutes = -1L;
      } else {
         Context context = AppContextHolder.getContext();
         // Uses the same literal key that getLastShowTimestampKey returns, so the two strings must
         // stay identical.
         long lastShowTimestamp = CountryStorage.getInstance().getLong(context, "key_cross_guide_out_push_dialog");
         long showUpTimes = this.getShowUpTimes(context);
         if (((Boolean)GuideOutPushUGNewExp.nuShowUpAfter3TimesDelegate.getValue()).booleanValue()) {
            // Logged before the assignments so that each pair reads old value, then its
            // replacement.
            StringBuilderUtils.log(StringBuilderUtils.obtain().append("overrideFrequency: ").append(this.showUpInterval).append(" -> ")
                  .append(GuideOutPushUGNewExp.getNuCloseTimesLimit()).append(", ").append(this.closeTimesLimitValue).append(" -> ")
                  .append(GuideOutPushUGNewExp.getCloseTimesLimitValue()).append(", ").append(this.showUpAfter3TimesInterval).append(" -> ")
                  .append(GuideOutPushUGNewExp.getNuThreshold()).append(", "));
            UniAuthLog.logInfo("[Push]");
            // These writes replace the constructor's values on the instance and persist into later
            // calls, even calls where this flag reads false.
            this.showUpInterval = GuideOutPushUGNewExp.getNuCloseTimesLimit();
            this.closeTimesLimitValue = GuideOutPushUGNewExp.getCloseTimesLimitValue();
            this.showUpAfter3TimesInterval = GuideOutPushUGNewExp.getNuThreshold();
            // Applies only after the first override, replacing all three values again when both
            // checks pass.
            if (((Boolean)GuideOutPushUGNewExp.addSceneDelegate.getValue()).booleanValue() && GuideOutPushUGNewExp.isWithinColdBootFrequency()) {
               StringBuilderUtils.log(StringBuilderUtils.obtain().append("nuDifferentFreq: ").append(this.showUpInterval).append(" -> ")
                     .append(GuideOutPushUGNewExp.getShowUpAfter3TimesInterval()).append(", ").append(this.closeTimesLimitValue).append(" -> ")
                     .append(GuideOutPushUGNewExp.getCloseTimesLimit()).append(", ").append(this.showUpAfter3TimesInterval).append(" -> ")
                     .append(GuideOutPushUGNewExp.getShowUpInterval()).append(", "));
               UniAuthLog.logInfo("[Push]");
               this.showUpInterval = GuideOutPushUGNewExp.getShowUpAfter3TimesInterval();
               this.closeTimesLimitValue = GuideOutPushUGNewExp.getCloseTimesLimit();
               this.showUpAfter3TimesInterval = GuideOutPushUGNewExp.getShowUpInterval();
            }
         }

         long now = System.currentTimeMillis();
         // The two tests are complementary, so only one of them sets intervalMinutes. Example: an
         // interval of 15 days gives 21,600 minutes. With 2 of 3 shows and a last show 16 days
         // ago, 1,382,400,000 ms exceeds 1,296,000,000 ms and an empty token is returned.
         if (showUpTimes < (long)this.closeTimesLimitValue) {
            this.intervalMinutes = TimeUnit.DAYS.toMinutes((long)this.showUpInterval);
            // intervals are configured in days
            if (now - lastShowTimestamp > this.showUpInterval * 86400000L) {
               StringBuilderUtils.log(StringBuilderUtils.obtain().append("should show dialog because < ").append(this.closeTimesLimitValue)
                     .append(" times and interval < ").append(this.showUpInterval).append(" days"));
               UniAuthLog.logInfo("[Push]");
               return "";
            }
         }

         if (showUpTimes >= (long)this.closeTimesLimitValue) {
            this.intervalMinutes = TimeUnit.DAYS.toMinutes((long)this.showUpAfter3TimesInterval);
            // The long literal keeps the product 64-bit, so 60 days (5,184,000,000 ms) cannot
            // overflow an int. The test is strict, so an elapsed time exactly equal to the
            // interval is still filtered.
            if (now - lastShowTimestamp > this.showUpAfter3TimesInterval * 86400000L) {
               StringBuilderUtils.log(StringBuilderUtils.obtain().append("should show dialog because >= ").append(this.closeTimesLimitValue)
                     .append(" times and interval > ").append(this.showUpAfter3TimesInterval).append(" days"));
               UniAuthLog.logInfo("[Push]");
               return "";
            }
         }

         StringBuilderUtils.log(StringBuilderUtils.obtain().append("Popup filtered(now:").append(now).append(" stamp:").append(lastShowTimestamp)
               .append(" showUpInterval:").append(this.showUpInterval).append(" showUpAfter3TimesInterval:").append(this.showUpAfter3TimesInterval)
               .append(" times:").append(showUpTimes).append(')'));
         UniAuthLog.logInfo("[Push]");
         token = "frequency_control";
      }

      return token;
   }
}
