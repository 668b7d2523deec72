/*
 * Event with no payload that posts itself to EventBus2, either normally or sticky, and returns
 * itself so a caller can chain calls or keep the posted instance.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class FeedEmptyEvent implements IEvent {
    public FeedEmptyEvent() {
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
