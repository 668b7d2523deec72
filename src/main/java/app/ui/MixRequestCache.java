/*
 * Caches request observables by request id. fetch returns a cached observable when one exists, and
 * both of its paths start a new remote fetch. fetchRemote subscribes, keeps the live subscription
 * in disposables until a value arrives, and stores the new observable and a captured Disposable
 * under the same id. All three stores are built lazily on first use.
 */
package app.ui;

import java.util.HashMap;
import java.util.HashSet;

public final class MixRequestCache {
    public static final LazyValue requestCache = LazyFactory.create(new RequestCacheSupplier());
    public static final LazyValue resultMap = LazyFactory.create(new HashMapSupplier());
    public static final LazyValue disposables = LazyFactory.create(new HashSetSupplier());

    /**
     * On a hit the caller gets the old observable while fetchRemote replaces the entry; on a miss
     * the caller gets the new observable.
     */
    public static CachedResult fetch(RequestConfig requestConfig) {
        CacheEntry entry = (CacheEntry) ((BoundedCache) requestCache.getValue()).get(requestConfig.getRequestId());
        if (entry != null) {
            Logger.info("MixRequestCache",
                    StringBuilderPool.release(StringBuilderPool.acquire().append("fetch from cache ").append(requestConfig.getPath())));
            // Serve the cached source and refresh it in the background.
            fetchRemote(requestConfig);
            RequestSource<?> source = entry.observable;
            return new CachedResult(source);
        }
        return fetchRemote(requestConfig);
    }

    public static CachedResult fetchRemote(RequestConfig requestConfig) {
        ApiSingle single = requestConfig.getService().toSingle().subscribeOn(IoSchedulerProvider.get());
        // Checks the initial capacity of 1 that is passed to CachingObservable below.
        ArgumentChecks.checkCapacity(1, "initialCapacity");
        ApiObservable observable = ApiObservable.wrap(new CachingObservable(single, 1));
        ValueBox valueBox = new ValueBox();
        // The handle goes into valueBox so that RemoteFetchObserver can take it out of disposables
        // once a value arrives.
        valueBox.element = observable.observeOn(MainScheduler.get()).subscribe(new RemoteFetchObserver(requestConfig, valueBox), new RemoteFetchErrorHandler(requestConfig, valueBox));
        ((HashSet) disposables.getValue()).add((SubscriptionHandle) valueBox.element);
        ((BoundedCache) requestCache.getValue()).put(requestConfig.getRequestId(), new CacheEntry(requestConfig, observable));
        String requestId = requestConfig.getRequestId();
        ResultCapture resultCapture = new ResultCapture();
        observable.subscribeWith(resultCapture);
        ((HashMap) resultMap.getValue()).put(requestId, resultCapture.value);
        return new CachedResult(observable);
    }
}
