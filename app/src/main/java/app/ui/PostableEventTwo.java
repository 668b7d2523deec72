/*
 * Event that publishes itself on EventBus2, plain or sticky, returning itself to allow chained
 * calls.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PostableEventTwo implements IEvent {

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
