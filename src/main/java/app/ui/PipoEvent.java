/*
 * Event that posts itself, either plainly or sticky, through EventBusWrapper and returns itself so
 * calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PipoEvent implements IEvent {
    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent post() {
        EventBusWrapper.post(this);
        return this;
    }

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent postSticky() {
        EventBusWrapper.postSticky(this);
        return this;
    }
}
