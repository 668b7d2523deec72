/*
 * Timer task that reads the current prefetch result for a key and API URL. It records the timeout
 * in the extra JSON and passes the result to the method's deliverResult with the completion block
 * and the block timeout. run wraps the work in trace begin and end markers and enters a BPEA trace
 * context, exiting it in finally only if entering succeeded. Throwables that ExceptionFilter marks
 * ignorable are swallowed; all others are rethrown without being declared.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import org.json.JSONObject;

public final class PrefetchTimerTask extends BaseTask6 {
   public final String prefetchKey;
   public final String apiUrl;
   public final JSONObject extra;
   public final long timeoutMs;
   public final GetNativePrefetchResultMethod2 method;
   public final CompletionBlock<NativePrefetchResult2> completionBlock;
   public final long blockTimeoutMs;

   public final void bpea_origin_timer_run() {
      try {
         try {
            PrefetchResult2 result = PrefetchKeyUtils.getResult(this.prefetchKey, this.apiUrl, false);
            // The extra object is changed in place, so its holder also sees the timeout entry.
            this.extra.put("timeout", this.timeoutMs);
            this.method.deliverResult(result, this.completionBlock, this.blockTimeoutMs, this.extra);
         } catch (Throwable error) {
            if (!ExceptionFilter.isIgnorable(error)) {
               throw error;
            }
         }
      } catch (Throwable error) {
         // This lets checked exceptions, such as a JSONException from put, leave a run method that
         // cannot declare them.
         throw sneakyThrow(error);
      }
   }

   public PrefetchTimerTask(
      String prefetchKey, String apiUrl, JSONObject extra, long timeoutMs, GetNativePrefetchResultMethod2 method, CompletionBlock<NativePrefetchResult2> completionBlock, long blockTimeoutMs
   ) {
      super();
      this.prefetchKey = prefetchKey;
      this.apiUrl = apiUrl;
      this.extra = extra;
      this.timeoutMs = timeoutMs;
      this.method = method;
      this.completionBlock = completionBlock;
      this.blockTimeoutMs = blockTimeoutMs;
   }

   @Override
   public final void run() {
      TraceLogger.begin("PipoGetNativePrefetchResultMethod@fcf3.handle$1");
      boolean traced = BpeaTraceHelper.enter(bpeaTraceContext);
      try {
         bpea_origin_timer_run();
      } finally {
         if (traced) {
            BpeaTraceHelper.exit();
         }
      }
      // The end marker sits outside finally, so it is skipped when the body throws.
      TraceLogger.end("PipoGetNativePrefetchResultMethod@fcf3.handle$1");
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
