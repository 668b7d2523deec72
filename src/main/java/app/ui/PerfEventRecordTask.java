/*
 * Stores an event JSON and a timestamp with the fixed type 4 and no extras. When run, it wraps
 * them in a PerfEventDispatchTask for PerfDispatcher, between the begin and end of one trace
 * section.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

/**
 * Hands a perf event record (type 4) to [PerfDispatcher], wrapped in a [TraceSection].
 */
public final class PerfEventRecordTask implements Runnable {
    public final int eventType;
    public final JSONObject eventJson;
    public final long timestamp;
    public final Map extras;

    public PerfEventRecordTask(JSONObject eventJson, long timestamp) {
        this.eventType = 4;
        this.eventJson = eventJson;
        this.timestamp = timestamp;
        this.extras = null;
    }

    @Override
    public final void run() {
        // The fields are copied to locals first, and the dispatch task receives the same four
        // values.
        int eventType = this.eventType;
        JSONObject eventJson = this.eventJson;
        long timestamp = this.timestamp;
        Map extras = this.extras;
        TraceSection.begin("PerfEvent@a4de.record$1L");
        PerfDispatcher.dispatch(new PerfEventDispatchTask(eventType, eventJson, timestamp, extras));
        TraceSection.end("PerfEvent@a4de.record$1L");
    }
}
