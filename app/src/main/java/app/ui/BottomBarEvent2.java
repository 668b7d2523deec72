/*
 * Event with no payload that posts itself through EventBus2, either normally or sticky.
 * CleanModeManager.setLoading sends it only when the loading flag really changes.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BottomBarEvent2 implements IEvent {
    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent post() {
        EventBus2.post(this);
        // Returning this lets a caller keep a reference to the event it just posted.
        return this;
    }

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }
}
