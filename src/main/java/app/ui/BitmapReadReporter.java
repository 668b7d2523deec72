/*
 * Reports a read_file_to_bitmap event tagged as cold cache. The event carries the given read
 * duration and the time from startTime until run executes, and is sent inside a trace section.
 */
package app.ui;

import android.os.SystemClock;

import org.json.JSONObject;

public final class BitmapReadReporter implements Runnable {
    public final long duration;
    /**
     * Must come from SystemClock.elapsedRealtime, because report subtracts it from that clock.
     */
    public final long startTime;

    public BitmapReadReporter(long j, long j2) {
        this.duration = j;
        this.startTime = j2;
    }

    public final void report() {
        try {
            // Example: startTime 1000 with run at elapsedRealtime 1150 gives set_bitmap_duration
            // 150.
            EventTracker.report("read_file_to_bitmap", new JSONObject().put("type", PreloadSource.COLD_CACHE).put("duration", this.duration).put("set_bitmap_duration", SystemClock.elapsedRealtime() - this.startTime));
        } catch (Throwable e) {
            // JSONObject.put can throw the checked JSONException; it is passed on unchanged so run
            // can filter it.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void run() {
        TraceHelper.beginSection("PhotosViewHolderV3@b6aa.createPrefetchBitmap$1$1$1");
        try {
            report();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceHelper.endSection("PhotosViewHolderV3@b6aa.createPrefetchBitmap$1$1$1");
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
