/*
 * Cache record that keeps only the observable of one request, which MixRequestCache.fetch returns
 * on a hit.
 */
package app.ui;

public final class CacheEntry {
    public final RequestSource<?> observable;

    public CacheEntry(RequestConfig<?> requestConfig, ApiObservable apiObservable) {
        this.observable = apiObservable;
    }
}
