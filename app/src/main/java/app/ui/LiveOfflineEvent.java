/*
 * Immutable event describing a live feed item going offline, carrying the affected Aweme, its
 * entry source, status text, an optional count and flags for caching, finishing and removal. It
 * posts itself to EventBus2 either normally or as a sticky event, and both methods return the same
 * instance so a call can be chained.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.governance.eventbus.IEvent;

public final class LiveOfflineEvent implements IEvent {
    public final boolean force;
    public final Aweme aweme;
    public final String enterFrom;
    public final String status;
    public final Integer count;
    public final boolean isFromCache;
    public final boolean isFinish;
    /**
     * Read by LiveOfflineHandler to decide whether the item is also evicted from LiveAwemeCache.
     */
    public final boolean shouldRemove;

    public LiveOfflineEvent(boolean force, Aweme aweme, String enterFrom, String status, Integer count, boolean isFromCache, boolean isFinish, boolean shouldRemove) {
        this.force = force;
        this.aweme = aweme;
        this.enterFrom = enterFrom;
        this.status = status;
        this.count = count;
        this.isFromCache = isFromCache;
        this.isFinish = isFinish;
        this.shouldRemove = shouldRemove;
    }

    @Override
    public final IEvent post() {
        EventBus2.post(this);

        return (IEvent) this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus2.postSticky(this);

        return (IEvent) this;
    }
}
