/*
 * Runnable that reports one photo-view inflate duration as an analytics event, inside a named
 * trace section.
 */
package app.ui;

public final class MobInflateTimeTask implements Runnable {
    public final long duration;

    @Override
    public final void run() {
        TraceLogger.begin("PhotoModePreloadManager@836c.mobInflateTime$1");
        try {
            EventParams event = new EventParams();
            event.put(duration, "duration");
            EventTracker.trackEventAll("fyp_photo_view_inflate_duration", event.params);
        } catch (Throwable throwable) {
            // Failures the filter treats as ignorable are swallowed so the trace section still
            // ends; any other failure is rethrown.
            if (!ExceptionFilter.filterIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("PhotoModePreloadManager@836c.mobInflateTime$1");
    }

    public MobInflateTimeTask(long duration) {
        this.duration = duration;
    }
}
