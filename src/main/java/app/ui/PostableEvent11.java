/*
 * An event that wraps a ChatPageContext built from a ConversationPageKey. post and postSticky hand
 * it to EventBus2 and return this for chaining, as in new PostableEvent11(key).post().
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PostableEvent11 implements IEvent {
    public final ChatPageContext event;

    public PostableEvent11(ConversationPageKey event) {
        this.event = event;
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
