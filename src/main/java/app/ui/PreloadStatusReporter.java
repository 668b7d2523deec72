/*
 * Reports a cold_boot_photo_image_cache event for one preload when run executes. The event is
 * built as JSON with the success flag, index, duration, error message, source and bitmap type, and
 * is sent inside a trace section.
 */
package app.ui;

import org.json.JSONObject;

public final class PreloadStatusReporter implements Runnable {
    public final int success;
    public final int index;
    public final long duration;
    public final Throwable error;
    public final PreloadSource source;
    public final BitmapType bitmapType;

    /**
     * Argument order differs from field order: bitmapType comes before source here.
     */
    public PreloadStatusReporter(int success, int index, long duration, BitmapType bitmapType, PreloadSource source, Throwable error) {
        this.success = success;
        this.index = index;
        this.duration = duration;
        this.error = error;
        this.source = source;
        this.bitmapType = bitmapType;
    }

    public final void report() {
        try {
            JSONObject jsonObject = new JSONObject().put("success", this.success).put("index", this.index).put("duration", this.duration);
            Throwable th = this.error;
            // org.json drops a key whose value is null, so error_msg is absent when there is no
            // error or the error's message is null.
            EventTracker.report("cold_boot_photo_image_cache",
                    jsonObject.put("error_msg", th != null ? th.getMessage() : null).put("preload_from", this.source.getValue())
                            .put("bitmap_type", this.bitmapType.getValue()));
        } catch (Throwable e) {
            // A JSONException from put, or a NullPointerException from a null source or
            // bitmapType, is passed on so run can filter it.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void run() {
        TraceHelper.beginSection("PostModeFeedImageCacheHelper@9f61.reportPreloadStatus$1$1");
        try {
            report();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                // Rethrown throwables skip the endSection call below.
                throw th;
            }
        }
        TraceHelper.endSection("PostModeFeedImageCacheHelper@9f61.reportPreloadStatus$1$1");
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
