/*
 * Event carrying one long that posts itself through EventBus2, either plainly or as sticky, and
 * returns itself so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class LongValueEvent2 implements IEvent {
    public final long eventId;

    public LongValueEvent2(long j) {
        this.eventId = j;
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
