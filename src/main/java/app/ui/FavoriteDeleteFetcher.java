/*
 * Fetcher whose requestActual wraps a StringMapHolder2 request in a FetchSubscriber with the
 * constant 6 and returns it as an Observable.
 */
package app.ui;

public final class FavoriteDeleteFetcher extends BaseFetcher {
    public final String cacheKey;
    public final EffectApi2 content;

    public FavoriteDeleteFetcher(String cacheKey, EffectApi2 content) {
        super();
        this.cacheKey = cacheKey;
        this.content = content;
    }

    @Override
    public Observable requestActual(Object request) {
        // A request of any other non-null type throws ClassCastException.
        return Observable.create(new FetchSubscriber(this, ((StringMapHolder2)request), 6));
    }
}
