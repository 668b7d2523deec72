/*
 * Runnable that saves one consume-time value to ConsumeTimeController's storage under a fixed key,
 * wrapped in trace begin and end markers.
 */
package app.ui;

public final class ConsumeTimeSaveTask implements Runnable {
    public final long consumeTime;

    public ConsumeTimeSaveTask(long consumeTime) {
        this.consumeTime = consumeTime;
    }

    @Override
    public final void run() {
        TraceLogger.begin("VideoConsumeAttribution@55c9.timerReducer$1$onPausePlay$1$1");
        try {
            ConsumeTimeController.storage.storeLong("video_consume_time_name", this.consumeTime);
        } catch (Throwable err) {
            // A throwable the filter deems ignorable is swallowed so the trace end marker still
            // runs; any other is rethrown.
            if (!ExceptionFilter.isIgnorable(err)) {
                throw err;
            }
        }
        TraceLogger.end("VideoConsumeAttribution@55c9.timerReducer$1$onPausePlay$1$1");
    }
}
