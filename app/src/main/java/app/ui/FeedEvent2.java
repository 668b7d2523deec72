/*
 * Event carrying a fixed type and extra string pair. post and postSticky hand the same instance to
 * EventBus2 and return it, so a caller can chain calls or keep the posted event.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class FeedEvent2 implements IEvent {
    public final String type;

    public final String extra;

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

    public FeedEvent2(String type, String extra) {
        this.type = type;
        this.extra = extra;
    }
}
