/*
 * Observable source that, on each subscription, asks the fetcher's content api to modify the
 * favorite list. It sends the fetcher's cache key, the boxed effect id as a one-element list and
 * the request's favorite flag. FavoriteModifyCallback gets the emitter to report the outcome.
 */
package app.ui;

import java.util.Collections;

public final class FavoriteModifySubscriber<T> implements ObservableSource {
    public final ValueBox<String> box;
    public final FavoriteModifyFetcher fetcher;
    public final FavoriteModifyFetcherRequest request;

    public FavoriteModifySubscriber(FavoriteModifyFetcher fetcher, ValueBox<String> box, FavoriteModifyFetcherRequest request) {
        this.fetcher = fetcher;
        this.box = box;
        this.request = request;
    }

    @Override
    public void subscribe(Emitter emitter) {
        // The begin and end trace calls bracket only the modify call made on this subscription.
        TraceLogger.begin("FavoriteModifyFetcher@1186.requestActual$1");
        this.fetcher.content.modifyFavoriteList(new FavoriteModifyCallback(((ObservableEmitter)emitter)), this.fetcher.cacheKey, Collections.singletonList(this.box.element), this.request.isFavorite);
        TraceLogger.end("FavoriteModifyFetcher@1186.requestActual$1");
    }
}
