/*
 * Event with no fields whose post and postSticky hand this object to EventBus2 and return it, so
 * calls can chain.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BusEvent6 implements IEvent {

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

    /**
     * Shared instance, so callers need not allocate one per post.
     */
    public static final BusEvent6 INSTANCE = new BusEvent6();
}
