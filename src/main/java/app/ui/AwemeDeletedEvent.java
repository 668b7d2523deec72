/*
 * Event carrying an optional Aweme and a playlist id; post and postSticky hand the event itself to
 * the event bus proxy and return it so calls can chain.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.governance.eventbus.IEvent;

public final class AwemeDeletedEvent implements IEvent {
    /**
     * Can be null: the playlist delete reply handler posts this event with only a playlist id.
     */
    public final Aweme aweme;
    public final String playlistId;

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent post() {
        EventBusProxy.post(this);
        return this;
    }

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent postSticky() {
        EventBusProxy.postSticky(this);
        return this;
    }

    public AwemeDeletedEvent(Aweme aweme, String str) {
        this.aweme = aweme;
        this.playlistId = str;
    }
}
