/*
 * An IEvent without data whose post and postSticky send this same event to EventBus2 and return
 * it.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class SelfPostingEvent implements IEvent {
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
