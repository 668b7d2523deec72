/*
 * Event that hands itself to EventBus2 as a normal or sticky post and returns itself for chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PostableEventOne implements IEvent {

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
