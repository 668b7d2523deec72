/*
 * Event carrying two ints. post and postSticky hand it to EventBus2 and return the same instance,
 * so the calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class IntPairEvent implements IEvent {
    public final int first;
    public final int second;

    public IntPairEvent(int first, int second) {
        this.first = first;
        this.second = second;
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
