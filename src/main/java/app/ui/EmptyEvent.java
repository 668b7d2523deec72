/*
 * Event with no data; post and postSticky hand it to EventBusPoster and return the same instance
 * so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class EmptyEvent implements IEvent {
    @Override
    public final IEvent post() {
        EventBusPoster.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBusPoster.postSticky(this);
        return this;
    }
}
