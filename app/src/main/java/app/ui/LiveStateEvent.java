/*
 * Carries an enabled flag as an event; post and postSticky hand this same event to EventBus2 and
 * return it so calls can chain.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class LiveStateEvent implements IEvent {
    public final boolean enabled;

    public LiveStateEvent(boolean enabled) {
        this.enabled = enabled;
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
