/*
 * Fetcher that turns a requested list into an Observable built from a FetchCallable holding the
 * list and this fetcher.
 */
package app.ui;

import app.lambda.FetchCallable;

import java.util.List;

public final class ProviderListFetcher extends BaseFetcher {
    public final ProviderGifLoader mapper;
    public final ProviderGifFilter filter;

    public ProviderListFetcher(ProviderGifLoaderImpl loader, ProviderGifFilter gifFilter) {
        this.mapper = loader;
        this.filter = gifFilter;
    }

    @Override
    public final Observable4 requestActual(Object list) {
        List origins = (List) list;
        // fromCallable defers running the callable until subscription.
        return Observable4.fromCallable(new FetchCallable(origins, this, 10));
    }
}
