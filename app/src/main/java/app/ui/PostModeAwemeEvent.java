/*
 * Carries an Aweme and a source string as an immutable event; post and postSticky hand the
 * instance to EventBus2 and return it, so creating and dispatching it can be chained in one
 * expression.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PostModeAwemeEvent implements IEvent {
    public final Aweme aweme;
    public final String source;

    public PostModeAwemeEvent(Aweme aweme, String source) {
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
