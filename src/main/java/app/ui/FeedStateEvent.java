/*
 * An event bus message that carries a string tag, a process flag and an int id, all fixed at
 * construction. post and postSticky route it through EventPoster as a normal or a sticky event.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class FeedStateEvent implements IEvent {
    public final String tag;
    public final boolean process;
    public final int id;

    public FeedStateEvent(String tag, boolean process, int id) {
        this.tag = tag;
        this.process = process;
        this.id = id;
    }

    /**
     * Returns this same instance, so the caller can keep a reference to what was posted.
     */
    @Override
    public final IEvent post() {
        EventPoster.post(FeedStateEvent.this);
        return FeedStateEvent.this;
    }

    @Override
    public final IEvent postSticky() {
        EventPoster.postSticky(FeedStateEvent.this);
        return FeedStateEvent.this;
    }
}
