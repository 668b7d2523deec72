/*
 * Value callback for MixRequestCache.fetchRemote. On each emitted value it logs the request path
 * and removes that fetch's subscription handle from the shared disposables set, between trace
 * begin and end markers.
 */
package app.ui;

public final class RemoteFetchObserver<T> implements ValueConsumer {
    public final boolean success;
    public final RequestConfig<T> request;
    public final ValueBox<SubscriptionHandle> box;

    public RemoteFetchObserver(RequestConfig<T> request, ValueBox<SubscriptionHandle> box) {
        this.success = true;
        this.request = request;
        this.box = box;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("MixRequestCache@ed9f.fetchRemote$1$1");
        // The constructor always sets success to true and the field is final, so this branch runs
        // for every value.
        if (this.success) {
            Logger.info("MixRequestCache",
                    StringBuilderPool.release(StringBuilderPool.acquire().append("cache success, path = ").append(this.request.getPath())));
            ValueBox<SubscriptionHandle> valueBox = this.box;
            // box.element stays null until subscribe returns in fetchRemote; while it is null,
            // nothing is removed.
            if (valueBox.element != null) {
                Object value = MixRequestCache.disposables.getValue();
                Object element = valueBox.element;
                CollectionCasts.asMutableCollection(value).remove(element);
            }
        }
        TraceLogger.end("MixRequestCache@ed9f.fetchRemote$1$1");
    }
}
