/*
 * Callable that sends one named event with its JSON parameters through EventTracker43, wrapped in
 * a trace section.
 */
package app.ui;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONObject;

public final class SendEventTrackingTask<V> implements Callable {
    public final String eventName;
    public final JSONObject extra;

    public SendEventTrackingTask(String eventName, JSONObject extra) {
        this.eventName = eventName;
        this.extra = extra;
    }

    @Override
    public final Object call() {
        // The begin and end labels must match so the trace section closes around the send.
        TraceLogger.begin("MentionEventTrackingExtKt@bd7d.sendEventTrackingAsync$2");
        EventTracker43.trackText2ImageJson(this.eventName, this.extra);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MentionEventTrackingExtKt@bd7d.sendEventTrackingAsync$2");
        // Returns Unit because the Callable contract needs a value.
        return unit;
    }
}
