/*
 * Holds an immutable visibility flag plus two strings, tag and source; post and postSticky hand
 * the event to EventBus2's send or sendSticky and return the same instance.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class CommentVisibilityEvent implements IEvent {
    public final boolean visible;

    public final String tag;

    public final String source;

    public CommentVisibilityEvent(boolean visible, String tag, String source) {
        super();
        this.visible = visible;
        this.tag = tag;
        this.source = source;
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
