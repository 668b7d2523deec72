/*
 * Event carrying an IMUser with content and extra strings in fields set once by the constructor.
 * post sends it through EventBus2.send, and postSticky through EventBus2.sendSticky. Both return
 * this same instance, so a call can be chained.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.governance.eventbus.IEvent;

public final class IMUserEvent implements IEvent {
    public final String content;
    public final String extra;
    public final IMUser user;

    public IMUserEvent(IMUser user, String content, String extra) {
        this.content = content;
        this.extra = extra;
        this.user = user;
    }

    @Override
    public final IEvent post() {
        EventBus2.send(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus2.sendSticky(this);
        return this;
    }
}
