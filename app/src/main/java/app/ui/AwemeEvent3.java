/*
 * Immutable event carrying an Aweme and a source string; post and postSticky hand it to EventBus2
 * and return the same instance, so calls can chain.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.governance.eventbus.IEvent;

public final class AwemeEvent3 implements IEvent {

    public final Aweme aweme;

    public final String source;

    public AwemeEvent3(Aweme aweme, String source) {
        this.aweme = aweme;
        this.source = source;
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
