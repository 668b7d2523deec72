/*
 * Contract returning three AssemHost component classes, one each for the feed, preload and
 * prefetch sources.
 */
package app.ui;

import kotlin.reflect.KClass;

public interface FeedDataSourceProvider {
    public KClass<? extends AssemHost> getFeedSource();

    public KClass<? extends AssemHost> getPreloadSource();

    public KClass<? extends AssemHost> getPrefetchSource();
}
