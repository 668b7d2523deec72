/*
 * Resumes a suspended caller with the outcome of a subscription pre-check. Before resuming, it
 * tells the config's listener whether resubscribing can proceed.
 */
package app.ui;

import java.util.Map;

public final class ResubscribeCheckCallback implements ParamsCallback3 {
   public final Continuation2<IapSubPreCheckResult> continuation;
   public final FansResubscribeConfig recoverer;

   public ResubscribeCheckCallback(FansResubscribeConfig config, CancellableContinuation2 continuation) {
      this.recoverer = config;
      this.continuation = continuation;
   }

   @Override
   public final void onParamsReady(Map<String, IapSubPreCheckResult> results) {
      // Only the first value in the map is examined.
      IapSubPreCheckResult result = ListUtils17.first(results.values());
      // onStart fires only when the pre-check succeeds and offers RESIGN_UP, and any other outcome
      // calls onNoRecovery. All three paths resume the continuation with the same result object.
      if (result.preCheckResult == PreCheckStatus2.PRE_CHECK_SUCCESS) {
         if (result.packageItems.contains(PackageItem.RESIGN_UP)) {
            this.recoverer.listener.onStart();
            Continuation2<IapSubPreCheckResult> resumed = this.continuation;
            Result2.constructor_impl(result);
            resumed.resumeWith(result);
            return;
         }

         this.recoverer.listener.onNoRecovery();
         Continuation2<IapSubPreCheckResult> resumed = this.continuation;
         Result2.constructor_impl(result);
         resumed.resumeWith(result);
         return;
      }

      this.recoverer.listener.onNoRecovery();
      Continuation2<IapSubPreCheckResult> resumed = this.continuation;
      Result2.constructor_impl(result);
      resumed.resumeWith(result);
   }
}
