/*
 * Zero-argument function that builds a Repository on each call. It first derives a cache key from
 * "custom_feed", then passes that key together with "explore_custom_topic" to
 * ComponentInstanceCache.create.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ExploreCustomTopicCacheFactory extends Lambda implements Function0<Repository> {
    public ExploreCustomTopicCacheFactory() {
        super(0);
    }

    @Override
    public Repository invoke() {
        String cacheKey = CacheKeyFactory.createCacheKey("custom_feed");
        return ComponentInstanceCache.create(cacheKey, "explore_custom_topic");
    }
}
