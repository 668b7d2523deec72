/*
 * Event carrying one immutable long; post and postSticky dispatch it through EventBus2's normal or
 * sticky path and return the same instance so calls can chain.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class LongValueEvent implements IEvent {
    public final long value;

    public LongValueEvent(long value) {
        this.value = value;
    }

    @Override
    public final IEvent post() {
        EventBus2.send(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus2.sendSticky(this);
        return this;
    }
}
