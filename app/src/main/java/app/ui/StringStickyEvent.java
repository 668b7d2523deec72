package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

/**
 * Event with one string payload. Its post and postSticky methods forward it to the event bus and
 * return this instance for chaining.
 */
public final class StringStickyEvent implements IEvent {
    public final String payload;

    public StringStickyEvent(String payload) {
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
