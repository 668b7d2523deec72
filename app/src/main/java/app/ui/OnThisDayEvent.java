/*
 * Event carrying an int type that posts itself through EventBus2, either normally or sticky. Both
 * methods return the event itself, so callers can chain off the post.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class OnThisDayEvent implements IEvent {
    public final int type;

    public OnThisDayEvent(int type) {
        this.type = type;
    }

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
