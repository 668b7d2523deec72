/*
 * Event carrying one enabled flag; post and postSticky hand the instance to EventBus2's normal or
 * sticky channel and return it for chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class InviteEvent implements IEvent {
    public final boolean enabled;

    public InviteEvent(boolean enabled) {
        this.enabled = enabled;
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
