/*
 * Event carrying two longs and a string, fixed at construction. post and postSticky send it
 * through EventDispatcher and return the same instance, so a caller can build and post it in one
 * expression.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BulletinLongStringEvent implements IEvent {
    public final long first;
    public final long second;
    public final String third;

    public BulletinLongStringEvent(long first, long second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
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
