/*
 * IEvent whose post and postSticky send this instance through EventBus2 and return it for
 * chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class GovernanceEventK implements IEvent {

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
