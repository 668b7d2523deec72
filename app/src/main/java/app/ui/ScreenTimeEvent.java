/*
 * Carries through the event bus whether the screen-time page was selected (true) or unselected
 * (false). Both post methods return the same event, so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class ScreenTimeEvent implements IEvent {
    public final boolean selected;

    public ScreenTimeEvent(boolean selected) {
        this.selected = selected;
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
