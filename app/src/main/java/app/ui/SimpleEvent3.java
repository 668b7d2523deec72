/*
 * Event with no payload. post and postSticky pass it to EventBus2 and return it for chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class SimpleEvent3 implements IEvent {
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
