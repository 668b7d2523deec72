/*
 * Runnable that calls BillingOverrideClient.runConsumeRequest with the client, label holder and
 * consume listener it captured, wrapped in a trace section. Ignorable throwables are swallowed,
 * and others propagate to whatever runs this task.
 */
package app.ui;

public final class ProcessRunnableThree implements Runnable {
   public final BillingOverrideClient billingClient;
   public final LabelHolder labelHolder;
   public final ConsumeListener2 consumeListener;

   public ProcessRunnableThree(BillingOverrideClient billingClient, LabelHolder labelHolder, ConsumeListener2 consumeListener) {
      this.billingClient = billingClient;
      this.labelHolder = labelHolder;
      this.consumeListener = consumeListener;
   }

   @Override
   public final void run() {
      TraceLogger.begin("zzcp@8a4b.run");

      try {
         BillingOverrideClient.runConsumeRequest(this.billingClient, this.labelHolder, this.consumeListener);
      } catch (Throwable e) {
         // When the throwable is rethrown, TraceLogger.end below is never reached.
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("zzcp@8a4b.run");
   }
}
