/*
 * Carries a comment and its list position as an immutable event, posted either normally or as
 * sticky through EventBus2.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.governance.eventbus.IEvent;

public final class CommentUpdateEvent implements IEvent {

    public final int position;

    public final Comment comment;

    public CommentUpdateEvent(Comment comment, int position) {
        super();
        this.position = position;
        this.comment = comment;
    }

    /**
     * Returns the same instance, so a call can be chained right after construction.
     */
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
