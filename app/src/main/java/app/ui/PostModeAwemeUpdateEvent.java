/*
 * Wraps an updated Aweme plus its source in an immutable IEvent; both dispatch methods pass this
 * same instance to EventBus2, plain or sticky, and return it so a caller can post and keep the
 * reference.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PostModeAwemeUpdateEvent implements IEvent {
    public final Aweme aweme;
    public final String source;

    public PostModeAwemeUpdateEvent(Aweme aweme, String source) {
        this.aweme = aweme;
        this.source = source;
    }

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }
}
