/*
 * Event with no payload that posts itself through EventBus2. CleanModeManager.setForced sends it
 * on every call, even when the forced flag keeps its value.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class CleanModeSwitchEvent implements IEvent {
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
