/*
 * Immutable event carrying one boolean. post and postSticky hand the event itself to EventBus2 and
 * return it, so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BooleanEvent2 implements IEvent {
    public final boolean value;

    public BooleanEvent2(boolean value) {
        this.value = value;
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
