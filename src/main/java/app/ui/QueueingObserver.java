/*
 * Turns each source callback into a BodyData on the cache's queue: status 0 with the item, -1 with
 * the error, or 1 with no payload on completion.
 */
package app.ui;

public final class QueueingObserver implements ChunkObserver<Object> {
    public final ReplayCache<Object> cache;

    public QueueingObserver(ReplayCache<Object> cache) {
        this.cache = cache;
    }

    @Override
    public final void onComplete() {
        BodyData terminal = new BodyData(1, null);
        cache.queue.add(terminal);
    }

    @Override
    public final void onFailed(Throwable error) {
        BodyData failure = new BodyData(-1, error);
        cache.queue.add(failure);
    }

    @Override
    public final void onNext(Object item) {
        BodyData data = new BodyData(0, item);
        cache.queue.add(data);
    }
}
