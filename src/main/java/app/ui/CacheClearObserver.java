/*
 * Clears both ResourceCache2 caches on each emitted item, and ignores completion, errors and
 * subscription.
 */
package app.ui;

public final class CacheClearObserver implements RxObserver {
    @Override
    public final void onComplete() {}

    @Override
    public final void onError(Throwable e) {}

    @Override
    public final void onNext(Object o) {
        ResourceCache2.primaryCache.clear();
        ResourceCache2.secondaryCache.clear();
    }

    @Override
    public final void onSubscribe(Disposable d) {}
}
