/*
 * Shared Runnable that toasts a fixed string resource inside a trace span. A Throwable from the
 * toast is swallowed when ExceptionFilter.shouldIgnore accepts it and rethrown otherwise.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShowConsentToastTask implements Runnable {
   public static final ShowConsentToastTask INSTANCE = new ShowConsentToastTask();

   @Override
   public final void run() {
      TraceLogger.begin("PcsFormVm@8cf5.showConsentToast$1");

      try {
         ToastUtils.showToast(R.string.xjn);
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldIgnore(e)) {
            throw e;
         }
      }

      TraceLogger.end("PcsFormVm@8cf5.showConsentToast$1");
   }
}
