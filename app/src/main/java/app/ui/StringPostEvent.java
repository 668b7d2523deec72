/*
 * Event that carries one string payload. post and postSticky both hand it to the event bus and
 * return the same instance, so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class StringPostEvent implements IEvent {
    public final String payload;

    public StringPostEvent(String payload) {
        this.payload = payload;
    }

    @Override
    public final IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }
}
