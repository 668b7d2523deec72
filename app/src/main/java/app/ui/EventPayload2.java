/*
 * Event carrying a string-keyed map; the constructor keeps the caller's map reference, so later
 * changes to that map show in data, and post or postSticky return this event.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

import java.util.Map;

public final class EventPayload2 implements IEvent {
    public final Map<String, Object> data;

    public EventPayload2(Map map) {
        this.data = map;
    }

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }
}
