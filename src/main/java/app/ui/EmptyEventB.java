/*
 * Event with no fields; post and postSticky hand this instance to EventPoster and return it. With
 * no equals override, instances compare by identity.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class EmptyEventB implements IEvent {
    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public IEvent post() {
        EventPoster.post(this);
        return this;
    }

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public IEvent postSticky() {
        EventPoster.postSticky(this);
        return this;
    }
}
