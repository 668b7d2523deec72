/*
 * Checks whether a quick heart was recorded for a page and carrier, returning false for null
 * inputs or when the experiment is disabled.
 */
package app.ui;

/**
 * Utility class for checking quick heart status
 */
public final class RepostQuickHeartUtils {

    public static boolean hasQuickHeart(String pageKey, String carrierId) {
        if (pageKey == null) {
            return false;
        }
        if (carrierId == null) {
            return false;
        }

        if (!ExperimentConfig9.isEnabled()) {
            return false;
        }
        LruCache9 cache = RepostQuickHeartCache.getCache();
        // The key is pageKey, an underscore, then carrierId; for example, feed and 123 give
        // feed_123.
        String key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(pageKey).append('_').append(carrierId));
        return cache.asMap().containsKey(key);
    }
}
