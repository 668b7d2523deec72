/*
 * Prefetch repository that hands every paged source request to its source factory and builds the
 * prefetch stream for one provider effect. The four create methods delegate straight to source.
 * prefetch chains a deferred FetchSubscriber, subscribed on MainScheduler, with a lazily evaluated
 * FetchCallable. Both are built from this repository and the effect, so the callable runs only
 * after the first stream completes.
 */
package app.ui;

import app.lambda.FetchCallable;

import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect;
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffectModel;

public final class EffectPrefetchRepository implements PrefetchRepository {
    public final TrendingSourceFactory source;
    public final ProviderGifLoader gifLoader;
    public final ProviderGifFilter gifFilter;

    public EffectPrefetchRepository(TenorSourceFactory sourceFactory, ProviderListFetcher listFetcher, ProviderGifLoaderImpl loader, ProviderGifFilter filter) {
        this.source = sourceFactory;
        this.gifLoader = loader;
        this.gifFilter = filter;
    }

    @Override
    public final PagedSource createTrending() {
        return this.source.createTrending();
    }

    @Override
    public final PagedSource createFiltered(int i, boolean z) {
        return this.source.createFiltered(i, z);
    }

    @Override
    public final PagedSource<ProviderEffect, ProviderEffectModel> createSearch(String str) {
        return this.source.createSearch(str);
    }

    @Override
    public final PagedSource<ProviderEffect, ProviderEffectModel> createDefault() {
        return this.source.createDefault();
    }

    @Override
    public final CompletionSource prefetch(ProviderEffect providerEffect) {
        // defer postpones building the first stream until subscription, and concatWith starts the
        // callable only once that stream finishes.
        return Observable4.defer(new FetchSubscriber(this, providerEffect, 7)).subscribeOn(MainScheduler.get()).concatWith(Observable4.lazyCallable(new FetchCallable(this, providerEffect, 9)));
    }
}
