/*
 * Immutable event carrying an aweme, a tag and a flag; post and postSticky hand it to EventBus2 as
 * a normal or sticky event and return the same event for chaining.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PlaylistEvent implements IEvent {
    public final boolean flag;
    public final Aweme aweme;
    public final String tag;

    public PlaylistEvent(Aweme aweme, String tag, boolean flag) {
        this.flag = flag;
        this.aweme = aweme;
        this.tag = tag;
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
