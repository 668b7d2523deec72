/*
 * Runnable singleton that shows one fixed string resource as a toast between trace begin and end
 * calls. A failure while showing it propagates unless ExceptionFilter.shouldIgnore returns true
 * for it; in that case run returns normally.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShowOnboardingToastTask implements Runnable {
   public static final ShowOnboardingToastTask INSTANCE = new ShowOnboardingToastTask();

   @Override
   public final void run() {
      TraceLogger.begin("NewCreatorOnboardingInfoSheetFragment@91b7.onCreateBottomFunction$1$1$1$1");

      try {
         ToastUtils.showToast(R.string.wqc);
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldIgnore(e)) {
            throw e;
         }
      }

      TraceLogger.end("NewCreatorOnboardingInfoSheetFragment@91b7.onCreateBottomFunction$1$1$1$1");
   }
}
