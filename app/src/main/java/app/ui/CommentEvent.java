/*
 * Event-bus message carrying one Comment: post hands it to EventBus2 as an ordinary event and
 * postSticky as a sticky one, and both return this same instance so the call can be chained.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.governance.eventbus.IEvent;

public final class CommentEvent implements IEvent {
    public final Comment comment;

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

    public CommentEvent(Comment comment) {
        this.comment = comment;
    }
}
