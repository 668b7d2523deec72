/*
 * Delivers a request's items in mapped form: subscribe wraps the subscriber in a MappedObserver
 * and subscribes it to the request, which then drops its source unless it is preloaded.
 */
package app.ui;

public final class MappedSource implements ChunkObservable<Object> {
    public final Transformer2 mapper;
    public final ObservableRequest request;

    public MappedSource(ObservableRequest observableRequest, Transformer2 transformer2) {
        this.request = observableRequest;
        this.mapper = transformer2;
    }

    @Override
    public final void subscribe(ChunkObserver<Object> chunkObserver) {
        this.request.subscribe(new MappedObserver(this, chunkObserver));
    }
}
