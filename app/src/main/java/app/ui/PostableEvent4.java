/*
 * Immutable event carrying a kind, payload, timestamp and tag, which sends itself through
 * EventBus2 as a normal or sticky event. Both post methods return the same instance, so building
 * and posting fit in one expression.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PostableEvent4 implements IEvent {
    public final int kind;
    public final String payload;
    public final String tag;
    public final long timestamp;

    public PostableEvent4(int kind, String payload, long timestamp, String tag) {
        this.payload = payload;
        this.kind = kind;
        this.timestamp = timestamp;
        this.tag = tag;
    }

    @Override
    public final IEvent post() {
        EventBus2.postEvent(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus2.postStickyEvent(this);
        return this;
    }
}
