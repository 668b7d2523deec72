/*
 * Prepares profile page views before they are shown: avatar and tab layouts go through
 * ViewPreloader on the calling thread, aweme list items are scheduled with growing delays, and the
 * my-page layout is submitted to a shared executor. Static flags limit repeat runs, and the
 * synchronous steps log their elapsed time.
 */
package app.ui;

import app.runnable.PreloadAwemeRunnable;
import app.runnable.PreloadMyPageRunnable;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ProfilePreloadUtils {
   public static final ScheduledExecutorService scheduler = ExecutorsHook.newSingleScheduledExecutor();
   /**
    * Set by the first list preload that has a context; after that, only calls with isEnterProfile
    * true return early, while other repeat calls schedule the items again.
    */
   public static boolean awemeListPreloaded;
   /**
    * Set before the first submit, so every later call only logs and never submits again.
    */
   public static boolean myPagePreloaded;

   public static void preloadAvatarLayout(Context context) {
      // The logged cost covers only the ViewPreloader call made below.
      long startTime = System.currentTimeMillis();
      ViewPreloader.releaseView(
         LayoutVariantChecker.LIZ() ? R.layout.efz : R.layout.eg0, context
      );
      int logLevel = LogConfig.level;
      Logger.info(
              "Profile_ProfilePreloadUtils",
              StringBuilderPool.release(StringBuilderPool.obtain().append("preloadAvatarLayout costTime: ")
                      .append(System.currentTimeMillis() - startTime))
      );
   }

   public static void preloadAwemeListLayout(Context context, int itemCount, boolean isEnterProfile) {
      // A null context does nothing, not even set the flag, so a later call with a context still
      // counts as the first.
      if (context != null) {
         if (awemeListPreloaded) {
            if (isEnterProfile) {
               int logLevel = LogConfig.level;
               Logger.info(
                      "Profile_ProfilePreloadUtils",
                      "preloadAwemeListLayout has enter profile, cold start logic do not need to run"
              );
               return;
            }
         } else {
            awemeListPreloaded = true;
         }

         DeferredValue maxViewPreloadNum = FlagHolder48.value;

         // Caps the task count at half the configured maximum, rounded down: with a maximum of 9,
         // 8 items give 4 tasks, and 3 items stay 3.
         int cnt = itemCount > ((Number)maxViewPreloadNum.getValue()).intValue() / 2
            ? ((Number)maxViewPreloadNum.getValue()).intValue() / 2
            : itemCount;
         long delta = ((Number)FlagHolder44.value.getValue()).longValue();

         // Task i waits i times delta ms, so with delta 50 three tasks start at 0, 50 and 100 ms,
         // and the first starts at once.
         for (int i = 0; i < cnt; i++) {
            scheduler.schedule(
               new PreloadAwemeRunnable(context, i, "profile_item_aweme_mine", 1),
               (long)i * delta,
               TimeUnit.MILLISECONDS
            );
         }
      }
   }

   public static void preloadMyPageLayout(Context context, boolean isEnterProfile) {
      if (!myPagePreloaded) {
         myPagePreloaded = true;
         ExecutorHolder.getExecutor().submit(new PreloadMyPageRunnable(context, 170));
      } else {
         int logLevel = LogConfig.level;
         Logger.info(
                 "Profile_ProfilePreloadUtils",
                 StringBuilderPool.release(StringBuilderPool.obtain()
                         .append("preloadMyPageLayout preloadMyPageLayout true, isColdStart: ").append(isEnterProfile))
         );
      }
   }

   public static void preloadTabIndicatorLayout(Context context, boolean isEnterProfile) {
      long startTime = System.currentTimeMillis();
      ViewPreloader.releaseViewByKey(context, "profile_view_tab_additional_support_layout");
      ViewPreloader.releaseViewByKey(context, "profile_view_tab_additional_support_layout");
      int logLevel = LogConfig.level;
      String message = "preloadTabIndicatorLayout";
      Logger.info("Profile_ProfilePreloadUtils", message);
      int preloadNum = 1;
      // Entering the profile requests three profile image views instead of one.
      if (isEnterProfile) {
         preloadNum = 3;
      }

      int i = 0;
      int n = preloadNum;
      if (preloadNum > 0) {
         do {
            ViewPreloader.releaseViewByKey(context, "profile_view_tab_profile_image");
            i++;
         } while (i < n);
      }

      int endLogLevel = LogConfig.level;
      Logger.info(
              "Profile_ProfilePreloadUtils",
              StringBuilderPool.release(StringBuilderPool.obtain().append("preloadTabIndicatorLayout costTime: ")
                      .append(System.currentTimeMillis() - startTime))
      );
   }
}
