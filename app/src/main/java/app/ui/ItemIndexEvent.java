/*
 * Event that carries the BitSet index which CleanModeManager.setFlag has just set or cleared.
 * Subscribers on EventBus2 can read from index which flag changed, though the new value has to be
 * looked up through getFlag.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class ItemIndexEvent implements IEvent {
    public final int index;

    public ItemIndexEvent(int index) {
        this.index = index;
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
