/*
 * Event carrying two longs, fixed once built; post and postSticky pass it to EventDispatcher and
 * return the same instance for chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BulletinLongPairEvent implements IEvent {
    public final long first;
    public final long second;

    public BulletinLongPairEvent(long first, long second) {
        this.first = first;
        this.second = second;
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
