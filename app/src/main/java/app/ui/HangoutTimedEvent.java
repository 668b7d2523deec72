/*
 * Event carrying a timestamp, an elapsed time and a sticky flag; post and postSticky hand the
 * instance to EventBus2 and return it, so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class HangoutTimedEvent implements IEvent {
    public long timestampMillis;
    public long elapsedMillis;
    public boolean sticky;

    @Override
    public IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override
    public IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }
}
