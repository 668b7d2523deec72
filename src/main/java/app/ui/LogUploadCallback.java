/*
 * Load callback that reports outcomes to KidsDfTracker under a fixed tag. While the tracker's
 * shared retry counter lasts, it retries failures through a delayed coroutine.
 */
package app.ui;

public final class LogUploadCallback implements DfLoadCallback {
   public final String tag;

   public LogUploadCallback(String tag) {
      super();
      this.tag = tag;
   }

   @Override
   public final void onSuccess(String moduleName, boolean dependencyModule) {
      KidsDfTracker tracker = KidsDfTracker.INSTANCE;
      String tag = this.tag;
      tracker.getClass();
      KidsDfTracker.reportResult(tag, true);
   }

   // Retries while the tracker still has retries left; otherwise reports the failure and resets the budget.
   @Override
   public final void onFailure(int errorCode, String errorMessage, boolean dependencyModule) {
      int retriesLeft = KidsDfTracker.retriesLeft;
      if (retriesLeft > 0) {
         KidsDfTracker.retriesLeft = retriesLeft - 1;
         // Example: with retriesLeft at 1, the counter drops to 0 and a retry is launched with the
         // same tag. The next failure finds 0, reports the failure, and refills the counter to 5.
         CoroutineLauncher.launch(KidsDfTracker.scope, null, null, new KidsModuleInstallDelayCoroutine(this.tag, null), 3);
      } else {
         KidsDfTracker.INSTANCE.getClass();
         KidsDfTracker.reportFailure();
         KidsDfTracker.retriesLeft = 5;
      }

   }
}
