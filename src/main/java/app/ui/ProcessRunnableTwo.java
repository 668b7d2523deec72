/*
 * Runnable that calls BillingOverrideClient.runPurchaseRequest with the client, text holder and
 * listener it captured, inside a trace section. Throwables that ExceptionFilter accepts as
 * ignorable are dropped, and the rest are rethrown.
 */
package app.ui;

public final class ProcessRunnableTwo implements Runnable {
   public final BillingOverrideClient billingClient;
   public final TextHolder7 textHolder;
   public final PurchaseListener3 listener;

   public ProcessRunnableTwo(BillingOverrideClient billingClient, TextHolder7 textHolder, PurchaseListener3 listener) {
      this.billingClient = billingClient;
      this.textHolder = textHolder;
      this.listener = listener;
   }

   @Override
   public final void run() {
      TraceLogger.begin("zzcs@8a48.run");

      try {
         BillingOverrideClient.runPurchaseRequest(this.billingClient, this.textHolder, this.listener);
      } catch (Throwable e) {
         // A rethrow exits before the closing TraceLogger.end call.
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("zzcs@8a48.run");
   }
}
