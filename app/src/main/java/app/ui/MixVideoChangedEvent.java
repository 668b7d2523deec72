/*
 * An event pairing a video (Aweme) with a mix id, published through EventBus2 plainly or as a
 * sticky event. MixUpdateConsumer posts it after a successful removal inside
 * MixVideoDetailActivity.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.governance.eventbus.IEvent;

public final class MixVideoChangedEvent implements IEvent {
    public final Aweme aweme;
    public final String mixId;

    public MixVideoChangedEvent(Aweme aweme, String mixId) {
        this.aweme = aweme;
        this.mixId = mixId;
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
