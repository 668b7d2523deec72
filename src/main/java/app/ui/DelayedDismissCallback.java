/*
 * Preload reporter whose start hook does nothing. Each result call posts
 * DelayDefaults.defaultDelay through MainThreadHandler.postDelayed with the value 1500L.
 */
package app.ui;

public final class DelayedDismissCallback extends PreloadReporter {
   @Override
   public final void onPreloadStart(String version, String fragmentTag, PreloadKeyInfo dataClass) {
   }

   @Override
   public final void onPreloadResult(String version, String fragmentTag, PreloadResult preloadResult) {
      MainThreadHandler.postDelayed(DelayDefaults.defaultDelay, 1500L);
   }
}
