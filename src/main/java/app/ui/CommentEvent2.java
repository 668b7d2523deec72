/*
 * Event carrying a comment item and a priority (default -1) that posts itself to EventBus3, either
 * normally or sticky, and returns itself for chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public  final class CommentEvent2 implements IEvent {

    public int priority = -1;

    public CommentItem4 payload;

    @Override
    public final IEvent post() {
        EventBus3.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus3.postSticky(this);
        return this;
    }
}
