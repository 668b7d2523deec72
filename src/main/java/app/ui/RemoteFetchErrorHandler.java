/*
 * Error callback for a remote fetch made through MixRequestCache. On an error it logs the request
 * path and removes the request id from the shared response cache and the pending request table. If
 * the box holds the fetch's handle, it also removes that handle from the shared disposables map.
 */
package app.ui;

import java.util.HashMap;

public final class RemoteFetchErrorHandler<T> implements ValueConsumer {
    public final RequestConfig<T> request;

    public final ValueBox<RequestHandle> disposableRef;

    /**
     * Fixed to true, so the cleanup in accept runs on every error.
     */
    public final boolean evictOnError = true;

    public RemoteFetchErrorHandler(RequestConfig request, ValueBox disposableRef) {
        this.request = request;
        this.disposableRef = disposableRef;
    }

    @Override
    public final void accept(Object error) {
        // The trace section opened here is closed at the end of accept, after the cleanup.
        TraceLogger.begin("MixRequestCache@ed9f.fetchRemote$1$2");
        if (evictOnError) {
            LiveLogger.info(
                    "MixRequestCache",
                    StringBuilderPool.release(StringBuilderPool.obtain().append("cache error, path = ").append(request.getPath()))
            );

            // drop every trace of the failed request so it can be fetched again
            String requestId = request.getRequestId();
            ((ResponseCache) MixRequestCache.requestCache.getValue()).evict(requestId);
            ((HashMap) MixRequestCache.pendingRequests.getValue()).remove(requestId);

            // An empty box means there is no stored handle to remove, so only the cache and
            // pending entries are dropped.
            ValueBox<RequestHandle> ref = disposableRef;
            if (ref.element != null) {
                Object disposables = MixRequestCache.disposables.getValue();
                Object current = ref.element;
                TypeCasts.asMutableMap(disposables).remove(current);
            }
        }
        TraceLogger.end("MixRequestCache@ed9f.fetchRemote$1$2");
    }
}
