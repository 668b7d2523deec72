/*
 * Runnable that calls BillingOverrideClient.runProductQuery with the client, query and callback it
 * captured, inside a trace section. Throwables that ExceptionFilter marks as ignorable are
 * swallowed, and any others are rethrown.
 */
package app.ui;

public final class ProcessRunnableOne implements Runnable {
   public final BillingOverrideClient billingClient;
   public final ProductQuery3 productQuery;
   public final ResultCallback87 callback;

   public ProcessRunnableOne(BillingOverrideClient billingClient, ProductQuery3 productQuery, ResultCallback87 callback) {
      this.billingClient = billingClient;
      this.productQuery = productQuery;
      this.callback = callback;
   }

   @Override
   public final void run() {
      TraceLogger.begin("zzcn@8a4d.run");

      try {
         BillingOverrideClient.runProductQuery(this.billingClient, this.productQuery, this.callback);
      } catch (Throwable e) {
         // A rethrown throwable leaves run before TraceLogger.end is called.
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("zzcn@8a4d.run");
   }
}
