/*
 * Posts this object through EventBus2, plain or sticky, and returns it so a post call can be
 * chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class EventPoster implements IEvent {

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
