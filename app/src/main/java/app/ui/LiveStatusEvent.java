/*
 * Event carrying a string payload that posts itself on EventBus2, either normally or as sticky,
 * and returns itself so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class LiveStatusEvent implements IEvent {
    public final String payload;

    public LiveStatusEvent(String payload) {
        this.payload = payload;
    }

    @Override
    public IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override
    public IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }
}
