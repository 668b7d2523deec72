/*
 * Stateless singleton task: run shows one fixed string resource as a toast. It swallows a failure
 * only when ExceptionFilter says to ignore it, and rethrows any other.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShowLiveStickerToastTask implements Runnable {
   public static final ShowLiveStickerToastTask INSTANCE = new ShowLiveStickerToastTask();

   @Override
   public final void run() {
      TraceLogger.begin("SetLiveStickerMethod@4d93.handle$1");

      try {
         ToastUtils.showToast(R.string.po0);
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldIgnore(e)) {
            throw e;
         }
      }

      TraceLogger.end("SetLiveStickerMethod@4d93.handle$1");
   }
}
