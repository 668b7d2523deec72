/*
 * Bus event carrying one name string; post and postSticky hand it to EventPoster and return it.
 * With no equals override, instances compare by identity.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class NamedEvent implements IEvent {
    public final String name;

    public NamedEvent(String str) {
        this.name = str;
    }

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
