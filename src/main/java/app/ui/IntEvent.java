/*
 * Event that carries one int code. post and postSticky hand it to EventPoster and return the same
 * event, so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

/* Event wrapping an integer value */
public final class IntEvent implements IEvent {

    public final int code;

    public IntEvent(int value) {
        this.code = value;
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
