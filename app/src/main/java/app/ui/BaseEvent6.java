/*
 * Event that posts itself to EventBus2, either normally or as a sticky event, and returns itself
 * so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BaseEvent6 implements IEvent {
    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }
}
