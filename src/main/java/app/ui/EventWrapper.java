/*
 * Generic event that wraps any payload; post and postSticky forward the wrapper itself to the
 * event bus proxy and return it for chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class EventWrapper implements IEvent {
    public final Object payload;

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent post() {
        EventBusProxy.post(this);
        return this;
    }

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent postSticky() {
        EventBusProxy.postSticky(this);
        return this;
    }

    public EventWrapper(Object payload) {
        this.payload = payload;
    }
}
