/*
 * Event with no payload; post and postSticky pass this same object to EventBus2 and return it, so
 * calls can be chained after construction.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class EmptyEvent2 implements IEvent {
    public EmptyEvent2() {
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
