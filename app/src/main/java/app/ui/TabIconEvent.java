/*
 * Immutable event pairing a key with an enabled flag, published through EventBus2 either normally
 * or as a sticky event.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class TabIconEvent implements IEvent {

    public final String key;
    public final boolean enabled;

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

    public TabIconEvent(String key, boolean enabled) {
        this.key = key;
        this.enabled = enabled;
    }
}
