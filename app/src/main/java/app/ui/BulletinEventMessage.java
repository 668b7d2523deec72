/*
 * Immutable event that carries a bulletin message's channel id, message id, optional session id,
 * text and type. It can publish itself on EventBus2 as either a normal or a sticky event.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BulletinEventMessage implements IEvent {
    public final long channelId;
    public final long messageId;
    /**
     * Boxed so that the session can be absent (null).
     */
    public final Long sessionId;
    public final String text;
    public final int type;

    public BulletinEventMessage(long channelId, long messageId, String text, Long sessionId, int type) {
        this.channelId = channelId;
        this.messageId = messageId;
        this.type = type;
        this.sessionId = sessionId;
        this.text = text;
    }

    @Override
    public final IEvent post() {
        EventBus2.post(this);
        return this;
    }

    /**
     * Returns this same event, so callers can chain the post call or keep a reference to it.
     */
    @Override
    public final IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }
}
