/*
 * Event with no payload; post and postSticky send it through EventDispatcher and return the same
 * instance.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BulletinSimpleEvent implements IEvent {
    public BulletinSimpleEvent() {
    }

    @Override
    public final IEvent post() {
        EventDispatcher.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventDispatcher.postSticky(this);
        return this;
    }
}
