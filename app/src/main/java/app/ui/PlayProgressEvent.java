/*
 * Event carrying a playback progress value and a tag; post and postSticky hand it to EventBus2 and
 * return the same event for chaining, and valid is always true.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PlayProgressEvent implements IEvent {
    public final float progress;
    public final String tag;
    public final boolean valid;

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

    public PlayProgressEvent(float progress, String tag) {
        this.progress = progress;
        this.tag = tag;
        this.valid = true;
    }
}
