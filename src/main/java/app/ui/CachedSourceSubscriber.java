/*
 * Delivers a cached source's events to each subscriber. The first caller to take the cache's lock
 * drains the queue, dispatching each event as it arrives, and then stores the events. Later
 * callers, and any caller that was waiting on the lock, replay the stored list instead. Any
 * Exception goes to the observer's onFailed.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class CachedSourceSubscriber<T> implements ChunkObservable {
    public final ReplayCache<T> cache;
    public final String preloadFlag;

    public CachedSourceSubscriber(ReplayCache<T> cache, String preloadFlag) {
        this.cache = cache;
        this.preloadFlag = preloadFlag;
    }

    @Override
    public final void subscribe(ChunkObserver observer) {
        try {
            List<BodyData> items = cache.cachedItems;
            // Set only by the call that drained the queue; that call has already delivered every
            // event live and must not replay them.
            boolean drained = false;
            if (items == null) {
                ReplayCache<T> replayCache = cache;
                String flag = preloadFlag;
                // The first subscriber takes events from the queue until a terminal one and keeps them for later subscribers.
                synchronized (replayCache) {
                    if (replayCache.cachedItems == null) {
                        ArrayList<BodyData> received = new ArrayList<>();
                        BodyData item;
                        do {
                            // take blocks until an event is queued; an interrupt lands in the
                            // catch below and reaches onFailed.
                            item = replayCache.queue.take();
                            if (item == null) {
                                break;
                            }
                            received.add(item);
                        } while (!ReplayCache.dispatch(observer, item, flag));
                        replayCache.cachedItems = received;
                        drained = true;
                    }
                }
                if (drained) {
                    return;
                }
            }
            // When replaying, dispatch's return value is ignored because the stored list already
            // stops at the first terminal event.
            List<BodyData> cached = cache.cachedItems;
            if (cached != null) {
                ReplayCache<T> replayCache = cache;
                String flag = preloadFlag;
                for (BodyData item : cached) {
                    replayCache.getClass();
                    ReplayCache.dispatch(observer, item, flag);
                }
            }
        } catch (Exception error) {
            observer.onFailed(error);
        }
    }
}
