/*
 * Sends one cold_boot_photo_report event holding six string-valued durations. It runs through the
 * shared INSTANCE inside a trace section.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.Pair;

public final class PerfEventReporter implements Runnable {
    public static final PerfEventReporter INSTANCE = new PerfEventReporter();

    public static void report() {
        // Each duration pairs a start value with its own clock: wall clock here, elapsed realtime
        // and uptime in later entries. Each start value must therefore come from the matching
        // clock.
        long j = System.currentTimeMillis() - PhotoModeCachePreloader.uiStartTime;
        Pair[] pairs = new Pair[6];
        pairs[0] = new Pair<>("ui_duration", String.valueOf(j));
        pairs[1] = new Pair<>("assem_view_create_duration", String.valueOf(PhotoModeCachePreloader.assemViewCreateDuration));
        pairs[2] = new Pair<>("assem_bind_duration", String.valueOf(PhotoModeCachePreloader.assemBindDuration));
        pairs[3] = new Pair<>("image_load_from_app_start_duration", String.valueOf(ImageLoadTimings.getAppStartDuration()));
        pairs[4] = new Pair<>("image_load_from_app_start_end_duration", String.valueOf(ImageLoadTimings.getAppStartEndDuration()));
        pairs[5] = new Pair<>("image_load_from_app_attach_duration", String.valueOf(SystemClock.uptimeMillis() - AppAttachInfo.attachUptime));
        // Every value is converted to a string with String.valueOf before the map is built.
        EventTracker.reportParams("cold_boot_photo_report", MapUtils.mapOf(pairs));
    }

    @Override
    public final void run() {
        TraceHelper.beginSection("PostModeFeedImageCacheHelper@9f61.reportPerfEvent$1");
        try {
            report();
        } catch (Throwable th) {
            // Non-ignorable throwables are rethrown, and the endSection call below is skipped.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceHelper.endSection("PostModeFeedImageCacheHelper@9f61.reportPerfEvent$1");
    }
}
