/*
 * Event carrying one enabled flag; post and postSticky hand this instance to EventBus2 and return
 * it so calls can chain.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class FlagEvent2 implements IEvent {
    public final boolean enabled;
    public FlagEvent2(boolean enabled) { this.enabled = enabled; }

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
