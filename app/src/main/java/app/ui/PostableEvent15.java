/*
 * Event that posts itself to EventBus2, either normally or as a sticky event, and returns itself
 * so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PostableEvent15 implements IEvent {
    @Override
    public final IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }
}
