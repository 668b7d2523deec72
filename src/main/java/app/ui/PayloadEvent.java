/*
 * Event that wraps an EventPayload reference; post and postSticky send it through EventBus3 and
 * return this. It has no equals override, so instances compare by identity.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PayloadEvent implements IEvent {
    public final EventPayload payload;

    public PayloadEvent(EventPayload eventPayload) {
        this.payload = eventPayload;
    }

    @Override
    public final IEvent post() {
        EventBus3.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus3.postSticky(this);
        return this;
    }
}
