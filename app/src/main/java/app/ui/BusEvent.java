/*
 * Event that hands itself to EventBus2: post sends it as a normal event, postSticky as a sticky
 * one, each returning this.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BusEvent implements IEvent {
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
