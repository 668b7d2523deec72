/*
 * Implements combine as a reactive pipeline. On a worker scheduler, updates from the source side
 * pass a CacheBundle filter and transform and are then stored into the target. Each subscription
 * is kept, so release disposes all bindings at once.
 */
package app.ui

abstract class CombinerBase : CacheBinder(), CacheCombiner {
    val compositeReleasable = FallbackDetectorStrategy()

    final override fun combine(localStorage: CacheSource7<*, *>, default: CacheSource7<*, *>, bundle: CacheConstants2<*, *, *, *>): ObservableSubscription {
        val cacheBundle = CacheBundle(localStorage, default, bundle)
        // The cast to Subscribable throws for a source that is not one, before anything is
        // subscribed.
        val subscription = ObservableSubscription(
            (localStorage as Subscribable).getSource()
                .subscribeOn(AppSchedulers.worker)
                .filter { cacheBundle.accepts(it) }
                .flatMap({ cacheBundle.transform(it) }, false)
                .subscribe({ cacheBundle.store(it) }, ErrorLogger) as StreamSubscriber
        )
        compositeReleasable.disposables.add(subscription)
        return subscription
    }

    final override fun release() {
        compositeReleasable.release()
    }
}
