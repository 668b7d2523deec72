/*
 * Base for typed fetchers; the constructor takes an OfflineFeedFetcher and ignores it.
 */
package app.ui;

public abstract class AbstractFetcher<REQUEST, RESPONSE extends CacheResponse2> implements Fetcher2<REQUEST, RESPONSE> {
    public AbstractFetcher(OfflineFeedFetcher offlineFeedFetcher) {
    }
}
