/*
 * Turns a queued image request into a suspend call that returns the downloaded file's path. It
 * wraps the caller's continuation in a CancellableContinuation, logs a start step, queues the
 * request with an ImageDownloadCallback that later resumes that continuation, and then returns
 * either the finished value or the suspended marker.
 */
package app.ui;

public final class ImageDownloader {
   public static final int DEFAULT_TYPE = 0;


   public static Object downloadImage(int type, String url, Continuation completion) {
      CancellableContinuation continuation = new CancellableContinuation(ContinuationHelper.wrap(completion));
      long startTime = System.currentTimeMillis();
      BillboardStepReportKt.reportStep$default("download_effect_resource", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("image download start, img url").append(url).append(' ')), null, null, null, null, "", type, 0, 828);
      ImageRequestFactory4.load(url).enqueue(new ImageDownloadCallback(type, startTime, url, continuation));
      // If the callback already ran during enqueue, this returns the path or an empty string at
      // once; otherwise it returns the suspended marker.
      Object result = continuation.getResult();
      // Only a real suspension is handed to the coroutine debug probe.
      if(result == CoroutineSingletons.getCoroutineSuspended()) {
         CoroutineDebug.probeCoroutineSuspended(completion);
      }

      return result;
   }
}
