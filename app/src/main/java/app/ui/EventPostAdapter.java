/*
 * Implements IEvent by passing itself to EventBus2 as a normal or sticky post, and returns itself
 * so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class EventPostAdapter implements IEvent {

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
