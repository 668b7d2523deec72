/*
 * execute4 wraps the banner data, the activity id and the constant 7 in an OutreachExecuteRunnable
 * and runs it on EventTracker43's upload executor.
 */
package app.ui;

import app.lambda.OutreachExecuteRunnable;

import com.ss.android.ugc.profile.business.profile.popup.outreach.model.OutreachBannerData;

public final class OutreachBannerExecutor {

   public static final int DEFAULT_VALUE = 0;

   public static void execute4(OutreachBannerData bannerData, final String activityId) {
      EventTracker43.getUploadExecutor().execute(new OutreachExecuteRunnable(bannerData, activityId, 7));
   }
}
