/*
 * Event object that publishes itself through EventBus2, either normally or as a sticky event, and
 * returns itself so calls can chain.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PrivilegeEvent implements IEvent {
    @Override
    public final IEvent post() {
        EventBus2.publish(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus2.publishSticky(this);
        return this;
    }
}
