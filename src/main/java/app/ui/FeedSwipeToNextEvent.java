/*
 * Event carrying a SwipeEventType that can post itself through EventBus2, either normally or as
 * sticky.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class FeedSwipeToNextEvent implements IEvent {
    public final SwipeEventType swipeType;

    public FeedSwipeToNextEvent() {
        this(0);
    }

    @SuppressWarnings("SameParameterValue")
    public FeedSwipeToNextEvent(int i) {
        this(SwipeEventType.DEFAULT);
    }

    public FeedSwipeToNextEvent(SwipeEventType swipetype) {
        this.swipeType = swipetype;
    }

    /**
     * Returns this so the post can be chained.
     */
    @Override public final IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override public final IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }
}
