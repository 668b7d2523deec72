/*
 * Logs a click on the age graduation notification and reports it as a tracking event with two
 * parameters.
 */
package app.ui;

import kotlin.Pair;

public final class AgeGraduationAnalytics {
   public static final int DEFAULT_CODE = 0;

   public static void trackGraduationClick(boolean isLearnMoreBtn) {
      ServiceLocator15.instance.getUserId();
      BatchedListDispatcher dispatcher = AgeGraduationLog.DISPATCHER;
      LogStringBuilders.log(LogStringBuilders.newBuilder().append("AgeGraduationAnalytics graduation_notification_click isLearnMoreBtn = ").append(isLearnMoreBtn));
      dispatcher.getClass();
      Pair[] params = new Pair[2];
      params[0] = new Pair<>("enter_from", "notification_page");
      // For example, false gives "manage_now" and true gives "learn_more"; enter_from is always
      // "notification_page".
      String buttonName = isLearnMoreBtn ? "learn_more" : "manage_now";
      params[1] = new Pair<>("button", buttonName);
      EventTracker43.trackEventAll("graduation_notification_click", MapUtilsKt.mutableMapOf(params));
   }
}
