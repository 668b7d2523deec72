/*
 * Adapts a request into an observable that wraps each subscriber in a ChunkedObserver, so listener
 * hears each event before the subscriber does.
 */
package app.ui;

public final class ChunkedObservable implements ChunkObservable<Object> {
    public final ResultListener16 listener;
    public final ApiResponse3 request;

    public ChunkedObservable(DelegatingRequest request, ProgressResultListener resultListener) {
        this.request = request;
        this.listener = resultListener;
    }

    @Override
    public void subscribe(ChunkObserver<Object> onSubscribe) {
        request.subscribeObserver(new ChunkedObserver(this,  onSubscribe));
    }
}
