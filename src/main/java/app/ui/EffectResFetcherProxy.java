/*
 * Singleton that forwards each EffectResFetcher call unchanged to an implementation located
 * through ServiceFinder when the class is initialized.
 */
package app.ui;

public final class EffectResFetcherProxy implements EffectResFetcher {
    public static final EffectResFetcherProxy INSTANCE = new EffectResFetcherProxy();
    /**
     * Resolved once when this instance is built; every method below dereferences it.
     */
    public final EffectResFetcher delegate = ServiceFinder.findService(EffectResFetcher.class);

    @Override
    public final void cancelFetch(FetchCallback6 onResult, String resourceKey) {
        this.delegate.cancelFetch(onResult, resourceKey);
    }

    @Override
    public final void fetchMainDraft(boolean refreshCache, ResultCallback55 result) {
        this.delegate.fetchMainDraft(refreshCache, result);
    }

    @Override
    public final void fetchMainScript(boolean refreshCache, ResultCallback55 result) {
        this.delegate.fetchMainScript(refreshCache, result);
    }
}
