/*
 * Event carrying an integer code and an enabled flag. post and postSticky hand this same instance
 * to EventBus2 and then return it, so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class SettingsChangedEvent implements IEvent {
    public final boolean enabled;
    public final int eventCode;

    /**
     * The code comes first in the argument order, then the flag.
     */
    public SettingsChangedEvent(int eventCode, boolean enabled) {
        this.eventCode = eventCode;
        this.enabled = enabled;
    }

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }
}
