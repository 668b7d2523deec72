/*
 * Runnable that records how a landing-page URL was served into sets held on an SspContext, after
 * logging the status at warn level. Kind 0 fills the offline-preload sets and kind 1 fills the
 * prefetch-hit sets. In both kinds the URL goes into the first set when it was preloaded or its
 * request was reused, and into the second set when it carries SSP data. The two checks are
 * independent, so a URL can land in both sets, one of them or neither.
 */
package Y;

import app.ui.ExceptionFilter;
import app.ui.Logger14;
import app.ui.LogLevel7;
import app.ui.SspContext;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;

public class ARunnableS0S1130000_16 implements Runnable {
   public final int kind;
   public String url;
   public boolean isPreloaded;
   public boolean isRequestReused;
   public boolean isSspData;
   public Object target;

   /**
    * The constructor gives target the SspContext that both jobs cast to and write into.
    */
   public ARunnableS0S1130000_16(String url, boolean isPreloaded, boolean isRequestReused, boolean isSspData, SspContext context, int kind) {
      this.kind = kind;
      this.url = url;
      this.isPreloaded = isPreloaded;
      this.isRequestReused = isRequestReused;
      this.isSspData = isSspData;
      this.target = context;
   }

   public static final void runOfflinePreloadStatus(ARunnableS0S1130000_16 runnable) {
      TraceLogger.begin("CommerceLandPageSSPContext@54b7.onOfflinePreloadStatus$1");

      try {
         runnable.onOfflinePreloadStatus();
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceLogger.end("CommerceLandPageSSPContext@54b7.onOfflinePreloadStatus$1");
   }

   public static final void runPrefetchHitStatus(ARunnableS0S1130000_16 runnable) {
      TraceLogger.begin("CommerceLandPageSSPContext@54b7.onPrefetchHitStatus$1");

      try {
         runnable.onPrefetchHitStatus();
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceLogger.end("CommerceLandPageSSPContext@54b7.onPrefetchHitStatus$1");
   }

   public final void onOfflinePreloadStatus() {
      Logger14.instance.log(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("onOfflinePreloadStatus, ").append(this.url).append(" \n isPreloaded=").append(this.isPreloaded).append("}, isRequestReused=").append(this.isRequestReused).append(", \n isSSPData=").append(this.isSspData)), LogLevel7.W, "CommerceLandPageSSPContext_");
      // Either preloaded or reused is enough. For example, isPreloaded=false, isRequestReused=true
      // and isSspData=true adds the URL to both offlinePreloadedUrls and offlineSspUrls.
      if (this.isPreloaded || this.isRequestReused) {
         ((SspContext) this.target).offlinePreloadedUrls.add(this.url);
      }

      // This check does not depend on the one above, so an SSP URL that was neither preloaded nor
      // reused is still added here.
      if (this.isSspData) {
         ((SspContext) this.target).offlineSspUrls.add(this.url);
      }
   }

   public final void onPrefetchHitStatus() {
      Logger14.instance.log(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("onPrefetchStatus, ").append(this.url).append(" \n isPreloaded=").append(this.isPreloaded).append("}, isRequestReused=").append(this.isRequestReused).append(", \n isSSPData=").append(this.isSspData)), LogLevel7.W, "CommerceLandPageSSPContext_");
      // The same either-or rule as the offline case, applied to the prefetch-hit set.
      if (this.isPreloaded || this.isRequestReused) {
         ((SspContext) this.target).prefetchHitUrls.add(this.url);
      }

      // As in the offline case, an SSP URL is added here regardless of the preload or reuse flags.
      if (this.isSspData) {
         ((SspContext) this.target).prefetchSspUrls.add(this.url);
      }
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            runOfflinePreloadStatus(this);
            return;
         case 1:
            runPrefetchHitStatus(this);
            return;
         default:
            return;
      }
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.kind);
      builder.append("_");
      builder.append(super.toString());
      return builder.toString();
   }
}
