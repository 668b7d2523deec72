/*
 * Shared state for replaying one source to several subscribers: an unbounded blocking queue that
 * receives events, and the list of events once the first subscriber has drained them. cachedItems
 * is volatile, so readers outside the lock see the list once it is published.
 */
package app.ui;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public final class ReplayCache<T> {
    public final LinkedBlockingQueue<BodyData> queue;
    public final ObservableRequest<T> source;
    public volatile List<BodyData> cachedItems;

    public ReplayCache(ObservableRequest<T> source) {
        this.source = source;
        this.queue = new LinkedBlockingQueue<>();
    }

    // Status -1 is a failure, 0 an item and 1 completion; returns true for the terminal events.
    public static boolean dispatch(ChunkObserver observer, BodyData item, String flag) {
        switch (item.status) {
            case -1:
                observer.onFailed((Throwable) item.payload);
                return true;
            case 0:
                Object payload = item.payload;
                // Before delivery, a payload that carries a preload flag is given the subscriber's
                // flag, or "preload" when that flag is null.
                if (payload instanceof PreloadFlagHolder) {
                    PreloadFlagHolder holder = (PreloadFlagHolder) payload;
                    if (holder != null) {
                        String resolved = flag != null ? flag : "preload";
                        holder.setPreloadFlag(resolved);
                    }
                }
                observer.onNext(item.payload);
                return false;
            case 1:
                observer.onComplete();
                return true;
            // Unknown statuses are dropped and not treated as terminal.
            default:
                return false;
        }
    }
}
