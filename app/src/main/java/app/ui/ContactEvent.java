/*
 * Carries a string payload as an event that hands itself to EventBus2, as either a normal or a
 * sticky post, and returns itself so calls can chain.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class ContactEvent implements IEvent {
    public final String payload;
    public ContactEvent(String payload) {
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
