/*
 * Wraps one Aweme as an event that goes out through EventBus2, as either a normal or a sticky
 * post. Both post methods return the same instance, so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.governance.eventbus.IEvent;

public final class AwemeEvent implements IEvent {
    public final Aweme aweme;

    public AwemeEvent(Aweme aweme) {
        this.aweme = aweme;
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
