/*
 * Event that posts itself, normally or as sticky, through EventPoster and returns itself so calls
 * can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

/**
 * 支持 post 和 postSticky 的事件
 *
 */
public final class PostableEvent6 implements IEvent {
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
