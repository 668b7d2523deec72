/*
 * Wraps an event with no fields. post and postSticky hand the event to EventBus2 and return it, so
 * a caller can chain after posting.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class CommentEvent3 implements IEvent {
    public CommentEvent3() {
    }

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }
}
