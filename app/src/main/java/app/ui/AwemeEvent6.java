/*
 * Wraps one Aweme in an event object that can be posted to EventBus2, either normally or as
 * sticky. Both post methods return the same event, so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.governance.eventbus.IEvent;

public final class AwemeEvent6 implements IEvent {
    public final Aweme aweme;

    public AwemeEvent6(Aweme aweme) {
        this.aweme = aweme;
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
