/*
 * Immutable event pairing an Aweme with a boolean flag and sent through EventBus2; post and
 * postSticky return this instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.governance.eventbus.IEvent;

public final class AwemeTypedEvent implements IEvent {

    public final boolean flag;

    public final Aweme aweme;

    public final int type;

    public AwemeTypedEvent(Aweme aweme, boolean flag) {
        this.flag = flag;
        this.aweme = aweme;
        // The only constructor sets type to 1, so every instance carries type 1.
        this.type = 1;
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
