/*
 * Immutable event holding a flag, a label and an overlay switch that sends itself through
 * EventBus2.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class FeedEventPayload implements IEvent {
    public final boolean flag;
    public final String label;
    public final boolean showOverlay;

    public FeedEventPayload(boolean flag, String label, boolean showOverlay) {
        this.flag = flag;
        this.label = label;
        this.showOverlay = showOverlay;
    }

    @Override
    public final IEvent post() {
        EventBus2.send(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus2.sendSticky(this);
        return this;
    }
}
