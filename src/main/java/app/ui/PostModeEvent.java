/*
 * Is an event-bus event with an integer type and mutable sticky, tag and extras fields; post and
 * postSticky hand it to EventPoster and return it for chaining.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PostModeEvent implements IEvent {

    public final int type;

    public boolean sticky;
    public String tag;
    public Bundle extras;

    public PostModeEvent(int type, int subType) {
        this.type = type;
    }

    public PostModeEvent(int type) {
        this.type = type;
    }

    @Override
    public final IEvent post() {
        EventPoster.postEvent(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventPoster.postStickyEvent(this);
        return this;
    }
}
