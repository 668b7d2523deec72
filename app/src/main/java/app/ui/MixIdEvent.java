/*
 * An event carrying one mix id. It publishes itself through EventBus2, either plainly or as a
 * sticky event, and returns itself so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class MixIdEvent implements IEvent {
    public final String mixId;

    public MixIdEvent(String mixId) {
        this.mixId = mixId;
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
