/*
 * Decides what follows a cache lookup in the preview stream. A result that is not a cache result
 * becomes the empty result. A cache hit is re-emitted alone. A cache miss is emitted and then
 * followed by a remote fetch through the shared loader.
 */
package app.ui;

public final class CacheFallbackMapper<T, R> implements ResultMapper4 {
    public final ServicePlusPreviewLoader loader;
    public final FetchParams params;

    public CacheFallbackMapper(ServicePlusPreviewLoader servicePlusPreviewLoader, FetchParams fetchParams) {
        this.loader = servicePlusPreviewLoader;
        this.params = fetchParams;
    }

    @Override
    public final Object apply(Object value) {
        ErrorSource2 result = (ErrorSource2) value;
        // Any other result type, such as a server or error result, ends here with the empty result
        // instead of being passed on.
        if (!(result instanceof DataFromCache)) {
            return EmptyResult10.INSTANCE;
        }
        // No cached data: emit the empty cache result, then fetch from the server.
        if (((DataFromCache) result).data == null) {
            ObservableJust cached = Observable4.just(result);
            ObservableRemote remote = this.loader.fetchRemote(this.params);
            ObjectChecks.requireNonNull(remote, "other is null");
            return Observable4.concat(cached, remote);
        }
        return Observable4.just(result);
    }
}
