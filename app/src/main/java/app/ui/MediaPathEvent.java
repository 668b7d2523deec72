/*
 * Event carrying a media path string over EventBus2. post sends it as a normal event and
 * postSticky as a sticky one, and both return this same instance.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class MediaPathEvent implements IEvent {
    public final String path;

    public MediaPathEvent(String path) {
        this.path = path;
    }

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
