/*
 * Works like ImageDownloader, but sends its start step through the reporting variant that takes
 * the extra argument, and pairs the request with ImageDownloadCallbackAlt. The caller's
 * continuation is wrapped in a CancellableContinuation that the callback resumes with a file path
 * or an empty string. The method returns either that value, when it is already available, or the
 * suspended marker.
 */
package app.ui;

public final class ImageDownloaderAlt {

    public static final int DEFAULT_TYPE = 0;

    public static Object downloadImage(int type, String url, Continuation completion) {
        // The wrapped continuation is created before the request is queued, so the callback always
        // has something to resume.
        CancellableContinuation continuation = new CancellableContinuation(ContinuationHelper.wrap(completion));
        // startTime is taken before enqueue, so the reported duration includes the time spent
        // queued.
        long startTime = System.currentTimeMillis();

        // Step report: start download
        BillboardStepReportExtKt.reportStep("download_effect_resource",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("image download start, img url")
                        .append(url).append(' ')),
                null, null, null, null, "", type, 0, 0, 828);

        ImageRequest request = ImageRequestFactory4.load(url);
        ImageDownloadCallbackAlt callback = new ImageDownloadCallbackAlt(type, startTime, url, continuation);
        request.enqueue(callback);

        // getResult is read only after enqueue, so a callback that fired synchronously is seen as
        // an immediate result.
        Object result = continuation.getResult();
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            CoroutineDebug.probeCoroutineSuspended(completion);
        }
        return result;
    }
}
