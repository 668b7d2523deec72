/*
 * Reports whether a feed item's id is a key in the provider's in-memory viewer list cache, and
 * answers false when the provider has no cache.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeCacheChecker {
    public static boolean isAwemeCached(StoryViewerProvider storyViewerProvider, Aweme aweme) {
        ViewerListCache cache = storyViewerProvider.getCache();
        if (cache == null) {
            return false;
        }
        String aid = aweme.getAid();
        // A null id is looked up as the empty string rather than passed to the map as null.
        if (aid == null) {
            aid = "";
        }
        return cache.getMemoryCache().containsKey(aid);
    }
}
