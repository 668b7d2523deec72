/*
 * Event carrying an entry's enterFrom, enterMethod, anchorType and video. It is posted through
 * EventPoster either normally or as a sticky event, and both methods return this so the post can
 * be chained right after construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.governance.eventbus.IEvent;

public final class AwemeActionEvent implements IEvent {
    public final String enterFrom;
    public final String enterMethod;
    public final String anchorType;
    public final Aweme aweme;

    public AwemeActionEvent(String str, String str2, String str3, Aweme aweme) {
        this.aweme = aweme;
        this.enterFrom = str;
        this.enterMethod = str2;
        this.anchorType = str3;
    }

    @Override
    public final IEvent post() {
        EventPoster.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventPoster.postSticky(this);
        return this;
    }
}
