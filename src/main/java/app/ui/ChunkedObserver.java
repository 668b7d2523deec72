/*
 * Relays each event to the parent's listener first and then to downstream. The listener's onNext
 * return value is ignored, so downstream gets the original object, and a failure reaches the
 * listener without its throwable.
 */
package app.ui;

public final class ChunkedObserver implements ChunkObserver<Object> {
    public final ChunkObserver downstream;
    public final ChunkedObservable parent;

    public ChunkedObserver(ChunkedObservable parent, ChunkObserver downstream) {
        this.parent = parent;
        this.downstream = downstream;
    }

    @Override
    public void onComplete() {
        this.parent.listener.onComplete();
        this.downstream.onComplete();
    }

    @Override
    public void onFailed(Throwable throwable) {
        this.parent.listener.onFailed();
        this.downstream.onFailed(throwable);
    }

    @Override
    public void onNext(Object o) {
        this.parent.listener.onNext(o);
        this.downstream.onNext(o);
    }
}
