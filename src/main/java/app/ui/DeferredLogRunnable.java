/*
 * Captures the arguments of one event-recording call and replays them when run is called. Every
 * field is forwarded to EventRecorder2.record in a fixed order, inside trace begin and end
 * markers.
 */
package app.ui;

import android.os.Bundle;

public final class DeferredLogRunnable implements Runnable {
    public final String eventName;
    public final Bundle extras;
    public final boolean isAsync;
    public final String category;
    public final boolean isImmediate;
    public final boolean isSampled;
    public final String label;
    public final long timestamp;
    public final EventRecorder2 recorder;

    public DeferredLogRunnable(EventRecorder2 eventRecorder, String eventName, String category, long timestamp, Bundle extras, boolean isSampled, boolean isImmediate, boolean isAsync) {
        this.recorder = eventRecorder;
        this.eventName = eventName;
        this.category = category;
        this.timestamp = timestamp;
        this.extras = extras;
        this.isSampled = isSampled;
        this.isImmediate = isImmediate;
        this.isAsync = isAsync;
        // No constructor takes a label, so record always receives null for it.
        this.label = null;
    }

    @Override
    public void run() {
        TraceLogger.begin("zzjr@3949.run");

        try {
            this.recorder.record(this.eventName, this.category, this.timestamp, this.extras, this.isSampled, this.isImmediate, this.isAsync, this.label);
        } catch (Throwable exc) {
            // Throwables that the filter marks as ignorable are dropped, so the end marker still
            // runs; all others are rethrown from run.
            if (!ExceptionFilter.shouldIgnore(exc)) {
                throw exc;
            }
        }

        TraceLogger.end("zzjr@3949.run");
    }
}
