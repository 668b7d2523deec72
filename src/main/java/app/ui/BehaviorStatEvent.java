/*
 * Statistics event named myna_behavior_statistics. Its parameters hold the source under from and
 * the event type's value under behavior, followed by any extra entries.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class BehaviorStatEvent extends MynaEvent {
    public final String source;
    public final EventType eventType;

    public BehaviorStatEvent(String source, EventType eventType) {
        this.source = source;
        this.eventType = eventType;
    }

    @Override
    public final String getEventName() {
        return "myna_behavior_statistics";
    }

    @Override
    public final Map<String, Object> buildParams(Map<String, ? extends Object> extraInfo1) {
        // A fresh map is built on every call, and the caller's extra map is only read.
        HashMap<String, Object> extraInfo = new HashMap<>();
        extraInfo.put("from", this.source);
        extraInfo.put("behavior", this.eventType.getValue());
        // Extra entries are copied last, so an extra from or behavior key replaces the built-in
        // value; null extras add nothing.
        if (extraInfo1 != null) {
            extraInfo.putAll(extraInfo1);
        }

        return extraInfo;
    }
}
