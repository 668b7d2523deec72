/*
 * Immutable event that carries an event type, a timestamp and two maps of extra data. It sends
 * itself through EventBus2 as either a normal post or a sticky post.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

import java.util.Map;

public final class BulletinEvent implements IEvent {
    public final long timestamp;
    public final int eventType;
    public final Map<String, Object> extras;
    public final Map<String, Object> metadata;

    /**
     * Both post methods return this, so a caller can create, post and keep the event in one
     * expression.
     */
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

    /**
     * The parameters take eventType before timestamp, which is the reverse of the field order.
     * Both maps are stored as passed, with no copy.
     */
    public BulletinEvent(int eventType, long timestamp, Map extras, Map metadata) {
        this.timestamp = timestamp;
        this.eventType = eventType;
        this.extras = extras;
        this.metadata = metadata;
    }
}
