/*
 * Runnable that reports a "photo_mode_preload_status" event carrying a success flag, index,
 * preload URL, duration and the message of an optional Throwable. run wraps the report in trace
 * markers. It swallows exceptions that ExceptionFilter.isIgnorable accepts and rethrows all
 * others.
 */
package app.ui;

public final class PreloadStatusReportTask implements Runnable {

    public final int success;

    public final int index;

    public final String preloadUrl;

    public final long duration;

    public final Throwable progress;

    public final void reportStatus() {
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        paramsBuilder.putInt(success, "success");
        paramsBuilder.putInt(index, "index");
        paramsBuilder.putSanitized("preload_url", preloadUrl);
        paramsBuilder.putLong(duration, "duration");
        Throwable throwable = progress;
        // A null Throwable yields a null error_msg, which is handed to putSanitized like any other
        // value.
        paramsBuilder.putSanitized("error_msg", throwable != null ? throwable.getMessage() : null);
        EventTracker43.trackEventAll("photo_mode_preload_status", paramsBuilder.params);
    }

    @Override
    public final void run() {
        TraceLogger.begin("PreloadCommon@c2b6.reportPreloadStatus$runnable$1");
        try {
            reportStatus();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("PreloadCommon@c2b6.reportPreloadStatus$runnable$1");
    }

    /**
     * In the argument order the long duration comes third and the URL fourth, which differs from
     * the field order.
     */
    public PreloadStatusReportTask(int i, int i2, long j, String str, Throwable th) {
        success = i;
        index = i2;
        preloadUrl = str;
        duration = j;
        progress = th;
    }
}
